/*
 * Plays one link's GIF in a row by building cropped, scaled frames up front and cycling them on a
 * java.util.Timer. bind starts an asynchronous load through the shared ImageCache, and a result is
 * used only while the same content is still bound. The timer, the bound content and the last
 * played data are shared by bind, the attach listener and stopTimer, so a cell that scrolls off
 * and back replays its GIF from the stored data.
 */
package im.crisp.client.internal.ui.adapter.gifs;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.cache.ImageCache;
import im.crisp.client.internal.data.content.LinkContent;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.utils.BitmapFrame;
import im.crisp.client.internal.utils.GifData;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows one link's GIF by cycling pre-scaled frames on a Timer; loads finishing for content that
 * is no longer bound to the holder are ignored.
 */
public final class GifViewHolder extends RecyclerView.ViewHolder implements
        ImageCache.GifCallback {

    private final AppCompatImageView imageView;

    @Nullable
    private Timer timer;

    @Nullable
    private LinkContent boundContent;

    @Nullable
    private GifData playedData;

    public GifViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image_gif);
        // Frames cycle only while the cell is on screen: the timer stops when the cell leaves the
        // window and plays the same GIF again when the cell comes back unchanged.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View view) {
                // A null timer means nothing is playing; a null playedData means the load has not
                // finished or the holder was rebound, so nothing is replayed.
                if (timer == null && playedData != null) playFrames(playedData);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View view) {
                stopTimer();
            }
        });
    }

    public final void bind(@NonNull LinkContent content) {
        stopTimer();
        imageView.setImageDrawable(null);
        boundContent = content;
        // Clearing playedData keeps a reattach before the new load completes from replaying the
        // previous item's GIF.
        playedData = null;
        ImageCache.getInstanceDefault().loadGifAsync(content, new ImageCache.GifCallback() {
            @Override
            public void onGifLoaded(@NonNull GifData data) {
                // Identity check: if the holder was rebound to other content before this load
                // finished, the result belongs to another row and is dropped.
                if (boundContent == content) {
                    playFrames(data);
                }
            }

            @Override
            public void onGifFailed() {
                if (boundContent == content) {
                    stopTimer();
                }
            }
        });
        imageView.setOnClickListener(view -> GifViewHolder.this.sendMessage(content, view));
    }

    final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            // Nulling the field lets the attach listener and playFrames tell that no timer is
            // running; the method is package-private so GifAdapter can call it on recycle.
            timer = null;
        }
    }

    private static void sendMessage(LinkContent data, @NonNull View view) {
        EventBus.getInstance().sendContent(data);
    }

    private void playFrames(@NonNull GifData data) {
        stopTimer();
        playedData = data;
        timer = new Timer();

        final float maxWidth = BitmapFrame.MAX_WIDTH;
        final float maxHeight = BitmapFrame.MAX_HEIGHT;

        final int inWidth = data.getWidth();
        final int inHeight = data.getHeight();

        // Taking the larger ratio makes the GIF cover the frame bounds and crops the overflow;
        // e.g. bounds 200×100 and a 400×400 GIF give scale max(0.5, 0.25) = 0.5, a 400×200 source
        // crop at offset (0, 100), scaled to 200×100.
        final float scale = Math.max(maxWidth / inWidth, maxHeight / inHeight);
        final Matrix resizeMatrix = new Matrix();

        resizeMatrix.setScale(scale, scale);

        final int scaledWidth = (int) Math.floor(maxWidth / scale);
        final int scaledHeight = (int) Math.floor(maxHeight / scale);

        final int xOffset = (inWidth - scaledWidth) / 2;
        final int yOffset = (inHeight - scaledHeight) / 2;

        final int duration = data.getDuration();
        final int frameCount = data.getFrameCount();
        final ArrayList<Drawable> frames = new ArrayList<>(frameCount);

        // Each pass calls advance then getBitmap, collecting frames in play order, each cropped
        // and scaled by createBitmap with the matrix above.
        for (int i = 0; i < frameCount; i++) {
            data.advance();
            final Bitmap frame = data.getBitmap();
            final Bitmap scaledFrame = Bitmap.createBitmap(frame, xOffset, yOffset, scaledWidth, scaledHeight, resizeMatrix, false);
            final BitmapFrame bitmapFrame = new BitmapFrame(scaledFrame, BitmapFrame.DEFAULT_DELAY);
            frames.add(bitmapFrame);
        }

        final TimerTask timerTask = new TimerTask() {

            public int frameIndex = 0;

            private void showNextFrame(ArrayList<Drawable> frames, int frameCount) {
                imageView.setImageDrawable(frames.get(frameIndex));
                frameIndex++;
                if (frameIndex >= frameCount) {
                    frameIndex = 0;
                }
            }

            @Override
            public void run() {
                // A TimerTask runs on the Timer's background thread, while Android views may only
                // be touched on the main thread, so each tick posts the frame change there.
                Crisp.runOnMainThread(() -> showNextFrame(frames, frameCount));
            }
        };

        // The first frame shows at once, then frames change every duration / frameCount
        // milliseconds in integer division; e.g. duration 1000 with 10 frames ticks every 100 ms.
        timer.schedule(timerTask, 0, duration / frameCount);
    }

    @Override
    public void onGifLoaded(@NonNull GifData data) {
        playFrames(data);
    }

    @Override
    public void onGifFailed() {
        stopTimer();
    }
}
