/*
 * Stores avatar, link-preview and GIF images in one size-bounded DiskLruCache under the app cache
 * directory, and draws them into image views. Each display entry point first tries a disk lookup
 * keyed by a prefix plus an operator id or a URL hash code, and starts a network load only on a
 * miss. Avatar misses go through ImageLoader callbacks that draw and then save the bitmap. Preview
 * and GIF misses run AsyncTasks that stream the response body straight into a cache entry and then
 * reread it. All drawing is posted through Crisp.runOnMainThread, and GIF tasks are tracked in a
 * shared queue so they can be cancelled together.
 */
package im.crisp.client.internal.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.data.Person;
import im.crisp.client.internal.data.content.LinkContent;
import im.crisp.client.internal.network.rest.image.ImageLoader;
import im.crisp.client.internal.ui.adapter.gallery.ZoomableImageView;
import im.crisp.client.internal.utils.BitmapFrame;
import im.crisp.client.internal.utils.GifData;
import im.crisp.client.internal.utils.ImageDrawableTarget;
import im.crisp.client.internal.utils.RoundedDrawable;
import im.crisp.client.internal.utils.ThemeUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.HttpsURLConnection;
import com.jakewharton.disklrucache.DiskLruCache;

/**
 * A lazily created single instance is shared through getInstance and getInstanceDefault, and the
 * inner tasks reach the disk cache through getInstanceDefault.
 */
public final class ImageCache {

    private static final String TAG = "CrispImageCache";
    /**
     * Appended to the canonical path of Context.getCacheDir(), so entries live in a subdirectory
     * of the app's private cache.
     */
    private static final String CACHE_DIR = "/im.crisp.client/cache/img";
    private static final String AVATAR_WEBSITE_KEY = "avatar_website";
    private static final String AVATAR_OPERATOR_PREFIX = "avatar_operator_";
    private static final String GIF_PREFIX = "gif_";
    private static final String PREVIEW_PREFIX = "preview_";
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes; DiskLruCache evicts least recently used entries once
     * the stored total passes this.
     */
    private static final int MAX_CACHE_SIZE = 20 * 1024 * 1024; // 20 mb
    /**
     * DiskLruCache discards existing entries when the version given to open differs from the one
     * recorded on disk.
     */
    private static final int APP_VERSION = 1;
    /**
     * Set by whichever getter runs first, and the Context passed later is then ignored.
     */
    private static ImageCache instance;
    private DiskLruCache diskCache;
    /**
     * Concurrent because tasks are added by loadGifAsync and removed by cancelPendingTasks and by
     * the tasks' own completion callbacks.
     */
    private ConcurrentLinkedQueue<GifLoadTask> pendingTasks = new ConcurrentLinkedQueue<>();

    private ImageCache(Context context) {
        File cacheDir = context.getCacheDir();
        try {
            // The third argument, 1, gives each entry a single value, which is why every read and
            // write below uses stream index 0.
            diskCache = DiskLruCache.open(
                    new File(cacheDir.getCanonicalPath() + ImageCache.CACHE_DIR),
                    ImageCache.APP_VERSION,
                    1,
                    ImageCache.MAX_CACHE_SIZE
            );
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Uses the context from Crisp.getAppContext(), so it serves code that holds no Context of its
     * own, such as the inner tasks.
     */
    public static ImageCache getInstanceDefault() {
        if (instance == null) instance = new ImageCache(Crisp.getAppContext());
        return instance;
    }

    public static ImageCache getInstance(Context context) {
        if (instance == null) instance = new ImageCache(context);
        return instance;
    }

    /**
     * These static helpers only forward to the given instance's private members, for the anonymous
     * callbacks and inner tasks below.
     */
    public static DiskLruCache getDiskCache(ImageCache ref) {
        return ref.diskCache;
    }

    public static ConcurrentLinkedQueue getPendingTasks(ImageCache ref) {
        return ref.pendingTasks;
    }

    /**
     * Delegates to hasGif, which calls DiskLruCache.remove, so a true result means a GIF entry for
     * the URL existed and is now deleted.
     */
    public static boolean isGifCachedFor(ImageCache ref, URL url) {
        return ref.hasGif(url);
    }

    public static boolean saveOperatorAvatarFor(
            @NonNull ImageCache ref,
            @NonNull Bitmap avatar,
            @NonNull Person operator
    ) {
        return ref.saveOperatorAvatar(avatar, operator);
    }

    public static boolean saveWebsiteAvatarFor(@NonNull ImageCache ref, @NonNull Bitmap avatar) {
        return ref.saveWebsiteAvatar(avatar);
    }

    public static void displayBitmapSizedFor(
            @NonNull ImageCache ref,
            @NonNull AppCompatImageView imageView,
            int width,
            int height,
            float alpha,
            ImageView.ScaleType scaleType,
            @NonNull Bitmap bitmap
    ) {
        ref.displayBitmapSized(imageView, width, height, alpha, scaleType, bitmap);
    }

    public static void displayBitmapFor(
            @NonNull ImageCache ref,
            @NonNull AppCompatImageView imageView,
            int size,
            float alpha,
            ImageView.ScaleType scaleType,
            @NonNull Bitmap bitmap
    ) {
        ref.displayBitmap(imageView, size, alpha, scaleType, bitmap);
    }

    public static GifData loadGifFor(@NonNull ImageCache ref, @NonNull URL url) {
        return ref.loadGif(url);
    }

    public static Bitmap loadPreviewFor(@NonNull ImageCache ref, @NonNull URL url) {
        return ref.loadPreview(url);
    }

    /**
     * Returns null when the key has no committed entry, when decoding fails, or on IOException;
     * any format BitmapFactory understands is accepted, so previews saved as raw downloaded bytes
     * decode here too.
     */
    private Bitmap loadBitmap(@NonNull String key) {
        try {
            DiskLruCache.Snapshot snapshot = diskCache.get(key);
            if (snapshot == null) return null;
            InputStream inputStream = snapshot.getInputStream(0);
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private Bitmap loadOperatorAvatar(@NonNull Person operator) {
        StringBuilder key = new StringBuilder(AVATAR_OPERATOR_PREFIX);
        key.append(operator.userId);
        return loadBitmap(key.toString());
    }

    private Bitmap loadWebsiteAvatar() {
        return loadBitmap(ImageCache.AVATAR_WEBSITE_KEY);
    }

    /**
     * Key is "preview_" plus URL.hashCode(), matching the key PreviewLoadTask writes.
     */
    private Bitmap loadPreview(URL url) {
        StringBuilder key = new StringBuilder(PREVIEW_PREFIX);
        key.append(url.hashCode());
        return loadBitmap(key.toString());
    }

    /**
     * Reads the whole entry through GifData.decode, passing available() as the byte length to
     * decode.
     */
    private GifData loadGif(@NonNull URL url) {
        try {
            DiskLruCache.Snapshot edit = diskCache.get(ImageCache.GIF_PREFIX + url.hashCode());
            if (edit == null) return null;
            GifData data = new GifData();
            InputStream inputStream = edit.getInputStream(0);
            // Only result 0 yields data; 1 and 2 are logged with the URL, and any other value
            // falls through to the final return null.
            switch (data.decode(inputStream, inputStream.available())) {
                case 0:
                    return data;
                case 1:
                    Log.e(ImageCache.TAG, "GIF: Error decoding " + url.toString());
                    return null;
                case 2:
                    Log.e(ImageCache.TAG, "GIF: Unable to open " + url.toString());
                    return null;
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * DiskLruCache.remove returns true only if an entry for the key existed; the entry is deleted
     * in that case.
     */
    private boolean hasGif(URL url) {
        try {
            return diskCache.remove(ImageCache.GIF_PREFIX + url.hashCode());
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Same remove-and-report behaviour as hasGif, but for an arbitrary key.
     */
    private boolean hasCacheEntry(@NonNull String key) {
        try {
            return diskCache.remove(key);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Any bitmap is stored as lossless PNG; the quality argument 100 has no effect for PNG.
     */
    private boolean saveToCache(@NonNull Bitmap bitmap, @NonNull String key) {
        try {
            // DiskLruCache.edit returns null while another edit of the same key is still open, so
            // a concurrent save just reports false.
            DiskLruCache.Editor write = diskCache.edit(key);
            if (write == null) return false;
            OutputStream outputStream = write.newOutputStream(0);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            // Committing publishes the entry so later get calls see it; before commit the written
            // bytes are invisible to readers.
            write.commit();
            return true;
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    private boolean saveOperatorAvatar(Bitmap avatar, Person operator) {
        StringBuilder key = new StringBuilder(AVATAR_OPERATOR_PREFIX);
        key.append(operator.userId);
        return saveToCache(avatar, key.toString());
    }

    /**
     * Paints a rounded theme-colour background and scales the bundled placeholder bitmap to a
     * size-by-size square without filtering.
     */
    private void applyPlaceholder(
            @NonNull AppCompatImageView imageView,
            int size,
            @NonNull Context context
    ) {
        imageView.setBackground(new RoundedDrawable(
                ThemeUtils.ThemeColor.getThemeColor().getShade600(), size
        ));
        Resources res = context.getResources();
        Bitmap avatar = BitmapFactory.decodeResource(res, R.drawable.crisp_avatar_placeholder);
        Bitmap sized = Bitmap.createScaledBitmap(avatar, size, size, false);
        imageView.setImageDrawable(new BitmapFrame(sized, -1.0F));
    }

    /**
     * Does nothing when Crisp has no application context; otherwise the view changes are posted to
     * the main thread.
     */
    private void showPlaceholder(@NonNull AppCompatImageView imageView, int size) {
        Context context = Crisp.getAppContext();
        if (context == null) return;
        Crisp.runOnMainThread(() -> applyPlaceholder(imageView, size, context));
    }

    /**
     * cancel(true) returns false for tasks that already finished, so only tasks actually cancelled
     * are removed here; finished ones remove themselves in onPostExecute or onCancelled.
     */
    public final void cancelPendingTasks() {
        Iterator<GifLoadTask> i = pendingTasks.iterator();
        while (i.hasNext()) {
            GifLoadTask task = i.next();
            if (task.cancel(true)) i.remove();
        }
    }

    private void displayBitmap(
            @NonNull AppCompatImageView imageView,
            int size,
            float alpha,
            ImageView.ScaleType scaleType,
            @NonNull Bitmap bitmap
    ) {
        displayBitmapSized(imageView, size, size, alpha, scaleType, bitmap);
    }

    /**
     * Only posts the work, so it may be called from background threads such as loader callbacks.
     */
    private void displayBitmapSized(
            @NonNull AppCompatImageView imageView,
            int width,
            int height,
            float alpha,
            ImageView.ScaleType scaleType,
            @NonNull Bitmap bitmap
    ) {
        Crisp.runOnMainThread(() -> drawScaledBitmap(
                imageView, scaleType, bitmap, width, height, alpha
        ));
    }

    /**
     * The scale type picks the drawing path, and each path expects a different kind of view.
     */
    private static void drawScaledBitmap(
            final @NonNull AppCompatImageView imageView,
            final ImageView.ScaleType scaleType,
            final @NonNull Bitmap bitmap,
            final int width,
            final int height,
            final float alpha
    ) {
        // Clears any placeholder background set by applyPlaceholder before the real image is
        // shown.
        imageView.setBackgroundResource(android.R.color.transparent);
        switch (scaleType) {
            // MATRIX casts the view to ZoomableImageView, so callers must pass that type with this
            // scale type.
            case MATRIX:
                ((ZoomableImageView) imageView).setBitmap(bitmap);
                break;
            // Scales by the larger ratio so the bitmap covers both target sides, then crops the
            // centre; a 400x300 bitmap into 200x100 gives ratio max(0.5, 0.333) = 0.5, crop
            // 400x200 at offset (0, 50), scaled to 200x100.
            case CENTER_CROP: {
                final int w = bitmap.getWidth(), h = bitmap.getHeight();
                final float ratio = Math.max((float) width / w, (float) height / h);
                Matrix matrix = new Matrix();
                matrix.setScale(ratio, ratio);
                // The crop size is the target size in source pixels, so after scaling by ratio the
                // result has the target dimensions.
                final int cropW = (int) Math.floor(width / ratio);
                final int cropH = (int) Math.floor(height / ratio);

                Bitmap processed = Bitmap.createBitmap(
                        bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH, matrix, false
                );
                final BitmapFrame frame = new BitmapFrame(processed, alpha);
                ((ImageDrawableTarget) imageView).setDrawable(frame);
                break;
            }
            // FIT_XY and the other types stretch the bitmap to exactly width by height, ignoring
            // its aspect ratio.
            default: {
                Bitmap sized = Bitmap.createScaledBitmap(bitmap, width, height, false);
                imageView.setImageDrawable(new BitmapFrame(sized, alpha));
            }
        }
    }

    /**
     * Zoomable views get the measured size with MATRIX and alpha 0; other targets get
     * BitmapFrame's default height and alpha with a centre crop.
     */
    public void displayPreview(
            @NonNull ImageDrawableTarget target,
            @NonNull URL url
    ) {
        int width = target.getMeasuredWidth();
        // A width of zero or less means the view has not been measured, so nothing is drawn or
        // fetched.
        if (width <= 0) return;

        // On a miss, PreviewLoadTask downloads into the cache and draws with the same sizing rules
        // when it completes.
        Bitmap preview = loadPreview(url);
        if (preview != null) {
            int height;
            float alpha;
            ImageView.ScaleType scaleType;
            if (target instanceof ZoomableImageView) {
                height = target.getMeasuredHeight();
                alpha = 0;
                scaleType = ImageView.ScaleType.MATRIX;
            } else {
                height = BitmapFrame.DEFAULT_HEIGHT;
                alpha = BitmapFrame.DEFAULT_ALPHA;
                scaleType = ImageView.ScaleType.CENTER_CROP;
            }
            displayBitmapSized(target, width, height, alpha, scaleType, preview);
        } else
            new PreviewLoadTask(target).execute(url);
    }

    /**
     * Cached avatar is drawn at once; otherwise it is fetched, drawn and saved, and a fetch error
     * is only logged.
     */
    public void displayWebsiteAvatar(@NonNull AppCompatImageView imageView, int size) {
        Bitmap avatar = loadWebsiteAvatar();
        // The -1 alpha matches the value used for the placeholder frame.
        if (avatar != null)
            displayBitmap(imageView, size, -1, ImageView.ScaleType.FIT_XY, avatar);
        else
            ImageLoader.load(new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoaded(@NonNull Bitmap bitmap) {
                    displayBitmapFor(
                            ImageCache.this, imageView, size, -1, ImageView.ScaleType.FIT_XY, bitmap
                    );
                    saveWebsiteAvatarFor(ImageCache.this, bitmap);
                }

                @Override
                public void onError(Throwable throwable) {
                    Log.e(ImageCache.TAG, String.valueOf(throwable.getLocalizedMessage()));
                }
            });
    }

    /**
     * Calls DiskLruCache.remove on the website avatar key, so a true result also deletes that
     * entry.
     */
    public boolean hasWebsiteAvatar() {
        return hasCacheEntry(ImageCache.AVATAR_WEBSITE_KEY);
    }

    private boolean saveWebsiteAvatar(Bitmap avatar) {
        return saveToCache(avatar, ImageCache.AVATAR_WEBSITE_KEY);
    }

    /**
     * Anonymous operators show the website avatar; others use their own cached avatar keyed by
     * userId.
     */
    public void displayOperatorAvatar(
            @NonNull AppCompatImageView imageView,
            final int size,
            @NonNull final Person operator
    ) {
        boolean isAnonymous = operator.isAnonymous();
        Bitmap cached = isAnonymous ? loadWebsiteAvatar() : loadOperatorAvatar(operator);

        if (cached != null)
            displayBitmap(imageView, size, -1, ImageView.ScaleType.FIT_XY, cached);
        else {
            // The placeholder is posted first so something is visible while a network load is
            // pending.
            showPlaceholder(imageView, size);
            // For anonymous operators the cache miss is handled by displayWebsiteAvatar, which
            // fetches the website avatar itself.
            if (isAnonymous) {
                displayWebsiteAvatar(imageView, size);
                return;
            }
            // Operator case
            ImageLoader.load(new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoaded(@NonNull Bitmap bitmap) {
                    displayBitmapFor(
                            ImageCache.this, imageView, size, -1, ImageView.ScaleType.FIT_XY, bitmap
                    );
                    saveOperatorAvatarFor(ImageCache.this, bitmap, operator);
                }

                @Override
                public void onError(Throwable throwable) {
                    Log.e(ImageCache.TAG, String.valueOf(throwable.getLocalizedMessage()));
                    // A failed operator fetch falls back to the website avatar, so the placeholder
                    // is replaced when that one loads.
                    displayWebsiteAvatar(imageView, size);
                }
            }, operator.userId);
        }
    }

    /**
     * Fails at once for a link without a URL; a cache hit calls onGifLoaded synchronously on the
     * caller's thread.
     */
    public final void loadGifAsync(@NonNull LinkContent linkContent, @NonNull GifCallback callback) {
        URL url = linkContent.getUrl();
        if (url == null) {
            callback.onGifFailed();
            return;
        }
        GifData gif = loadGif(url);
        if (gif != null)
            callback.onGifLoaded(gif);
        else {
            // The task is queued before execute so cancelPendingTasks can reach it while it runs.
            GifLoadTask task = new GifLoadTask(callback);
            pendingTasks.add(task);
            task.execute(url);
        }
    }

    /**
     * Exactly one of these methods is called per loadGifAsync call, except for tasks cancelled
     * while still in the pending queue, which report through onCancelled.
     */
    public interface GifCallback {
        void onGifLoaded(@NonNull GifData gif);

        void onGifFailed();
    }

    /**
     * Holds the target view so the preview can be drawn into it after the download finishes.
     */
    public final class PreviewLoadTask extends AsyncTask<URL, Integer, URL> {

        private final ImageDrawableTarget target;

        private PreviewLoadTask(@NonNull ImageDrawableTarget target) {
            this.target = target;
        }

        /**
         * Returns the URL when the body was stored and committed, or null on any failure so
         * onPostExecute draws nothing.
         */
        @Override
        public URL doInBackground(URL... params) {
            URL url = params[0];
            DiskLruCache.Editor edit;
            try {
                edit = getDiskCache(ImageCache.getInstanceDefault())
                        .edit(PREVIEW_PREFIX + url.hashCode());
            } catch (IOException exception) {
                exception.printStackTrace();
                return null;
            }
            // Null means another edit of this key is in progress, so this task gives up rather
            // than wait.
            if (edit == null) return null;
            OutputStream outputStream = null;
            InputStream inputStream = null;
            HttpURLConnection connection = null;
            try {
                outputStream = edit.newOutputStream(0);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // A non-200 response returns null without committing; the finally block still runs
                // and aborts the edit.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
                inputStream = connection.getInputStream();
                byte[] buf = new byte[4096];
                int len;
                while ((len = inputStream.read(buf)) != -1) outputStream.write(buf, 0, len);
                // Raw response bytes are stored unchanged; loadBitmap decodes them later.
                edit.commit();
            } catch (IOException exception) {
                exception.printStackTrace();
                return null;
            } finally {
                try {
                    if (outputStream != null) outputStream.close();
                    if (inputStream != null) inputStream.close();
                } catch (IOException ignored) {
                }
                if (connection != null) connection.disconnect();
                // Discards the partial entry after any early return or exception; after a
                // successful commit it does nothing.
                edit.abortUnlessCommitted();
            }
            return url;
        }

        /**
         * Rereads the freshly cached preview rather than decoding during the download, and the
         * measured width is taken when the task completes.
         */
        @Override
        public void onPostExecute(URL result) {
            if (result != null) {
                Bitmap preview = loadPreviewFor(ImageCache.this, result);
                if (preview != null) {
                    int width = target.getMeasuredWidth(), height;
                    float alpha;
                    ImageView.ScaleType scaleType;
                    ImageCache ref;
                    if (target instanceof ZoomableImageView) {
                        ref = ImageCache.this;
                        height = target.getMeasuredHeight();
                        alpha = 0;
                        scaleType = ImageView.ScaleType.MATRIX;
                    } else {
                        ref = ImageCache.this;
                        height = BitmapFrame.DEFAULT_HEIGHT;
                        alpha = BitmapFrame.DEFAULT_ALPHA;
                        scaleType = ImageView.ScaleType.CENTER_CROP;
                    }
                    displayBitmapSizedFor(ref, target, width, height, alpha, scaleType, preview);
                }
            }
        }
    }

    /**
     * Runs like PreviewLoadTask but checks for cancellation between chunks and reports its result
     * to a GifCallback.
     */
    public final class GifLoadTask extends AsyncTask<URL, Integer, URL> {

        private final GifCallback callback;

        private GifLoadTask(@NonNull GifCallback callback) {
            this.callback = callback;
        }

        /**
         * When cancelled it returns the URL without committing, so onCancelled receives the URL
         * and the edit is aborted in finally.
         */
        @Override
        public URL doInBackground(URL... params) {
            URL url = params[0];
            DiskLruCache.Editor edit;
            try {
                edit = getDiskCache(ImageCache.getInstanceDefault())
                        .edit(GIF_PREFIX + url.hashCode());
            } catch (IOException exception) {
                exception.printStackTrace();
                return null;
            }
            if (edit == null) return null;
            OutputStream outputStream = null;
            InputStream inputStream = null;
            HttpURLConnection connection = null;
            try {
                outputStream = edit.newOutputStream(0);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
                inputStream = connection.getInputStream();
                byte[] buf = new byte[4096];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    // Checked once per 4096-byte chunk, so a cancelled task stops writing at the
                    // next chunk.
                    if (isCancelled()) return url;
                    outputStream.write(buf, 0, len);
                }
                edit.commit();
            } catch (IOException exception) {
                exception.printStackTrace();
                return null;
            } finally {
                try {
                    if (outputStream != null) outputStream.close();
                    if (inputStream != null) inputStream.close();
                } catch (IOException ignored) {
                }
                if (connection != null) connection.disconnect();
                // Leaves no entry for a download that failed, was cancelled or got a non-200
                // response.
                edit.abortUnlessCommitted();
            }
            return url;
        }

        /**
         * AsyncTask calls this instead of onPostExecute when the task was cancelled, with the
         * value doInBackground returned.
         */
        @Override
        public void onCancelled(URL result) {
            pendingTasks.remove(this);
            callback.onGifFailed();
            // Drops any stored entry for the URL via remove.
            if (result != null) isGifCachedFor(ImageCache.this, result);
        }

        /**
         * Removes itself from the pending queue first, so a later cancelPendingTasks call no
         * longer reaches a finished task.
         */
        @Override
        public void onPostExecute(URL result) {
            pendingTasks.remove(this);
            if (result == null) {
                callback.onGifFailed();
                return;
            }
            // Decoding can still fail on a stored body, which is reported through onGifFailed.
            GifData gif = loadGifFor(ImageCache.getInstanceDefault(), result);
            if (gif != null)
                callback.onGifLoaded(gif);
            else
                callback.onGifFailed();
        }
    }
}
