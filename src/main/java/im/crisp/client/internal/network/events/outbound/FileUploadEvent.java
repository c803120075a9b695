/*
 * Describes a file the visitor picked, so that an upload URL can be requested for it. create reads
 * the display name, MIME type and size from the content resolver. The event sends only the name
 * and type, plus a time-based id. Size, source Uri and the upload URL, which is set later through
 * setUrl, stay local. Custom writeObject and readObject write and read every field in one fixed
 * order, with the Uri as a string, so the event survives Java serialization.
 */
package im.crisp.client.internal.network.events.outbound;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import im.crisp.client.internal.network.events.PlainEvent;
import im.crisp.client.internal.network.serial.GsonProvider;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

public final class FileUploadEvent extends PlainEvent implements Serializable {
    public static final String EVENT = "bucket:url:upload:generate";

    /**
     * Returns null in three cases: the resolver gives no cursor, the query does not match exactly
     * one row, or a requested column is missing. In the last case getColumnIndexOrThrow throws
     * IllegalArgumentException, which is caught and printed.
     */
    public static FileUploadEvent create(Context context, Uri uri) {
        Log.d("UPLOAD", uri.toString());
        final String[] projection = new String[] {
                "_display_name",
                "mime_type",
                "_size"
        };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                String type = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                // The size is read in bytes. The log line divides it by 1000 twice, so 2,500,000
                // bytes logs as 2.5MB.
                int size = cursor.getInt(cursor.getColumnIndexOrThrow("_size"));
                Log.d("UPLOAD", "(name: " + name + ", mimeType: " + type + ", size: " + (float) size / 1000f / 1000f + "MB)");
                return new FileUploadEvent(uri, name, type, size);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the return from inside the try block.
            cursor.close();
        }

        return null;
    }

    @SerializedName("from")
    private String sender;

    @SerializedName("file")
    private FileInfo file;

    @SerializedName("id")
    private String id;

    /**
     * Gson skips transient fields by default, so size, url and uri stay out of the JSON payload.
     * They are kept through the custom serialization methods below.
     */
    private transient int size;

    private transient URL url;

    private transient Uri uri;

    private FileUploadEvent(Uri uri, String name, String type, int size) {
        this.eventName = EVENT;

        this.sender = "visitor";

        this.file = new FileInfo(name, type);
        // The id is the creation time in epoch milliseconds, written as a decimal string.
        this.id = Long.toString(new Date().getTime());

        this.uri = uri;
        this.size = size;
    }

    public final void setUrl(URL url) {
        this.url = url;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return FileInfo.getName(file);
    }

    public final String getMimeType() {
        return FileInfo.getType(file);
    }

    public final int getSize() {
        return size;
    }

    public final Uri getUri() {
        return uri;
    }

    public final URL getUrl() {
        return url;
    }

    /**
     * Must read in exactly the order writeObject writes: file as JSON, sender, id, size, uri
     * string, url. Any mismatch corrupts every later field.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        this.file = GsonProvider.getGson().fromJson(in.readUTF(), FileInfo.class);
        this.sender = in.readUTF();
        this.id = in.readUTF();
        this.size = in.readInt();
        this.uri = Uri.parse(in.readUTF());
        this.url = (URL) in.readObject();
    }

    /**
     * writeUTF needs non-null strings, so sender, id and uri must be set. The uri is stored
     * through toString so that readObject can rebuild it with Uri.parse.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeUTF(GsonProvider.getGson().toJson(this.file));
        out.writeUTF(this.sender);
        out.writeUTF(this.id);
        out.writeInt(this.size);
        out.writeUTF(this.uri.toString());
        out.writeObject(this.url);
    }

    /**
     * Only name and type go to the server. The static getters take the instance as an argument and
     * read its fields directly.
     */
    public static final class FileInfo {
        @SerializedName("name")
        private final String name;

        @SerializedName("type")
        private final String type;

        private FileInfo(String name, String type) {
            this.name = name;
            this.type = type;
        }

        public static String getName(FileInfo info) {
            return info.name;
        }

        public static String getType(FileInfo info) {
            return info.type;
        }
    }
}
