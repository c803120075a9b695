/*
 * Builds avatar URLs from the configured server address and fetches each one on its own new
 * thread, decoding the body into a Bitmap. Both the result and any error are posted through
 * runOnMainThread. There is no cache, so loading the same avatar twice downloads it twice.
 */
package im.crisp.client.internal.network.rest.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import im.crisp.client.Crisp;
import im.crisp.client.internal.network.rest.RestConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads avatars from the chat server: the website's avatar and each operator's.
 */
public final class ImageLoader {

    public interface ImageLoadCallback {
        void onLoaded(@NonNull Bitmap bitmap);

        void onError(Throwable throwable);
    }

    private ImageLoader() {
    }

    public static URL getAvatarUrl(String userId) {
        // The user id is appended as is, with no encoding.
        return toUrl(RestConfiguration.getServerUrl() + "avatar/operator/" + userId);
    }

    public static URL getDefaultAvatarUrl() {
        return toUrl(RestConfiguration.getServerUrl() + "avatar/website/" + Crisp.getWebsiteID());
    }

    /** Loads the website's avatar. */
    public static void load(ImageLoadCallback callback) {
        load(getDefaultAvatarUrl(), callback);
    }

    /** Loads the avatar of the operator with the given user id. */
    public static void load(ImageLoadCallback callback, String userId) {
        load(getAvatarUrl(userId), callback);
    }

    /**
     * A new thread per call; nothing limits how many downloads run at once.
     */
    private static void load(URL url, ImageLoadCallback callback) {
        new Thread(() -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = RestConfiguration.getHttpClient().newCall(request).execute()) {
                // A non-2xx status or a missing body is raised as an IOException, so it reaches
                // onError like a network failure.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("avatar " + url + ": HTTP " + response.code());
                }
                InputStream stream = response.body().byteStream();
                // decodeStream returns null when the bytes can't be decoded as an image, and that
                // case is turned into an error too.
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                if (bitmap == null) {
                    throw new IOException("avatar " + url + ": not an image");
                }
                Crisp.runOnMainThread(() -> callback.onLoaded(bitmap));
            } catch (IOException | RuntimeException e) {
                Crisp.runOnMainThread(() -> callback.onError(e));
            }
        }).start();
    }

    /**
     * A malformed address throws IllegalArgumentException on the caller's thread, before any
     * download thread starts, so the callback is never invoked.
     */
    private static URL toUrl(String address) {
        try {
            return new URL(address);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(address, e);
        }
    }
}
