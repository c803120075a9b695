/*
 * Streams the bytes behind a content URI to a pre-signed URL with an HTTP PUT on AsyncTask's
 * background thread, then hands the HTTP status to the listener on the main thread. A missing
 * context, an unreadable URI or any I/O or runtime error comes back as -1 and reaches
 * onUploadFailure. A cancelled task goes to AsyncTask's onCancelled, so the listener hears
 * nothing.
 */
package im.crisp.client.internal.network.rest;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Uploads a picked file to the signed upload address the server handed out (HTTP PUT) and tells
 * the listener whether it went through.
 */
public final class UploadTask extends AsyncTask<Void, Void, Integer> {

    public interface UploadListener {
        void onUploadSuccess();

        void onUploadFailure(int responseCode);
    }

    /**
     * A weak reference, so a pending upload doesn't keep an Activity alive. If the context is gone
     * when the task runs, the result is -1.
     */
    private final WeakReference<Context> context;
    private final Uri uri;
    private final URL signedUrl;
    private final String name;
    /**
     * Must equal the exact byte count. Fixed-length streaming makes the connection throw if the
     * stream yields a different number of bytes, and that surfaces as -1.
     */
    private final int size;
    private final UploadListener listener;

    public UploadTask(Context context, Uri uri, URL signedUrl, String name, int size, UploadListener listener) {
        this.context = new WeakReference<>(context);
        this.uri = uri;
        this.signedUrl = signedUrl;
        this.name = name;
        this.size = size;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        Context ctx = context.get();
        if (ctx == null) {
            return -1;
        }
        HttpURLConnection connection = null;
        try (InputStream in = ctx.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return -1;
            }
            connection = (HttpURLConnection) signedUrl.openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(size);
            // The type is guessed from the file name's extension. An unknown extension falls back
            // to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(name);
            connection.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                // Copies in 8 KiB chunks, checking for cancellation before each write.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        return -1;
                    }
                    out.write(buffer, 0, read);
                }
            }
            // Any status is returned as is, including 4xx and 5xx; onPostExecute decides what
            // counts as success.
            return connection.getResponseCode();
        } catch (IOException | RuntimeException e) {
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Integer responseCode) {
        // Only 2xx counts as success. For example, 403 becomes onUploadFailure(403) and a local
        // error becomes onUploadFailure(-1).
        if (responseCode >= 200 && responseCode < 300) {
            listener.onUploadSuccess();
        } else {
            listener.onUploadFailure(responseCode);
        }
    }
}
