/*
 * Shows an image message as an animated GIF. bindLink asks ImageCache.getInstanceDefault() to load
 * the GIF, and the cache calls back with the decoded data or a failure. Once the GIF is loaded,
 * its frames are read in advance, scaled and centre-cropped to the BitmapFrame size. A Timer then
 * cycles through them, posting each frame change to the main thread. The timer and the loaded GIF
 * are the holder's state, tied to the row's attach and detach events.
 */
package im.crisp.client.internal.ui.adapter.messages;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.cache.ImageCache;
import im.crisp.client.internal.data.content.LinkContent;
import im.crisp.client.internal.utils.BitmapFrame;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.GifData;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public final class ImageMessageHolder extends MessageHolder implements ImageCache.GifCallback {
    public static final int SPACING_SMALL = (int) DisplayUtils.dpToPx(6);
    /**
     * Top margin that setTopMargin applies when halfMargin is true.
     */
    public static final int SPACING_LARGE = (int) DisplayUtils.dpToPx(7);

    private AppCompatImageView imageView;
    private Timer animationTimer;
    /**
     * Cleared by bindLink until the new GIF arrives, so a reattach in between starts nothing.
     */
    private GifData gifData;

    public ImageMessageHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.image_message);
        // The animation runs only while the row is on screen: it stops when the row leaves the
        // window and starts again from the loaded GIF when the row comes back unchanged.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (animationTimer == null && gifData != null) startAnimation(gifData);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                stopAnimation();
            }
        });
    }

    private void startAnimation(GifData gifData) {
        // Any running timer is stopped first, so a reload never leaves two timers drawing into the
        // same view.
        stopAnimation();

        animationTimer = new Timer();

        final float width = BitmapFrame.WIDTH;
        final float height = BitmapFrame.HEIGHT;
        final int gifWidth = gifData.getWidth();
        final int gifHeight = gifData.getHeight();
        // The larger ratio makes the scaled GIF cover the frame in both directions. Example: a
        // 200x100 GIF for a 100x100 frame gives max(100/200, 100/100) = 1.0.
        final float scaleFactor = Math.max(width / gifWidth, height / gifHeight);
        final Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleFactor, scaleFactor);

        // Source region that fills the frame after scaling. For that example: 100/1.0 = 100 by 100
        // pixels, centred by offsets (200-100)/2 = 50 and (100-100)/2 = 0.
        final int scaledWidth = (int) Math.floor(width / scaleFactor);
        final int scaledHeight = (int) Math.floor(height / scaleFactor);
        final int offsetX = (gifWidth - scaledWidth) / 2;
        final int offsetY = (gifHeight - scaledHeight) / 2;

        final int totalDuration = gifData.getDuration();
        final int frameCount = gifData.getFrameCount();
        final ArrayList<Drawable> frames = new ArrayList<>(frameCount);

        for (int i = 0; i < frameCount; i++) {
            // getBitmap is read after each advance, so every frame is copied out as its own
            // cropped bitmap before playback begins.
            gifData.advance();

            final Bitmap croppedFrame = Bitmap.createBitmap(gifData.getBitmap(),
                    offsetX, offsetY, scaledWidth, scaledHeight,
                    scaleMatrix, false);

            frames.add(new BitmapFrame(croppedFrame, BitmapFrame.FILTER));
        }

        final TimerTask animationTask = new TimerTask() {
            // Index of the next frame to draw; it wraps to 0 after the last frame, so the GIF
            // loops.
            public int currentFrame = 0;

            private void showFrame(ArrayList<Drawable> frames, int count) {
                imageView.setImageDrawable(frames.get(currentFrame));

                currentFrame++;
                if (currentFrame >= count) {
                    currentFrame = 0;
                }
            }

            @Override
            public void run() {
                // Timer runs its tasks on its own background thread, so the view update is handed
                // to Crisp.runOnMainThread.
                Crisp.runOnMainThread(() -> showFrame(frames, frameCount));
            }
        };

        // The period is the average frame delay; a frame count of zero divides by zero, and a
        // duration shorter than the frame count is raised to 1 ms, since Timer rejects 0.
        animationTimer.schedule(animationTask, 0, Math.max(1, totalDuration / frameCount));
    }

    /**
     * cancel stops future runs and purge drops the cancelled task from the queue. Nulling the
     * field tells the attach listener that no animation is running.
     */
    final void stopAnimation() {
        if (animationTimer != null) {
            animationTimer.cancel();
            animationTimer.purge();
            animationTimer = null;
        }
    }

    @Override
    public void setTopMargin(boolean halfMargin) {
        // The content view's layout params are cast to LinearLayout.LayoutParams; only the top
        // margin changes, to SPACING_LARGE or 0.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin,
                halfMargin ? SPACING_LARGE : 0,
                layoutParams.rightMargin,
                layoutParams.bottomMargin);
        contentView.setLayoutParams(layoutParams);
    }

    public final void bindLink(LinkContent content) {
        gifData = null;
        ImageCache.getInstanceDefault().loadGifAsync(content, this);
    }

    @Override
    public void onGifLoaded(GifData gifData) {
        // Kept so the animation can start again after the row is detached and reattached.
        this.gifData = gifData;
        startAnimation(gifData);
    }

    @Override
    public void onGifFailed() {
        // gifData stays null after a failure, since bindLink cleared it, so a reattach starts
        // nothing.
        stopAnimation();
    }
}
