package im.crisp.client.internal.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.InputStream;

/**
 * A decoded GIF (glide's gifdecoder): size, frames and total duration. decode gives 0 on success,
 * 1 on a format error, 2 when the data can't be opened.
 */
public final class GifData {
    private final StandardGifDecoder decoder = new StandardGifDecoder(new GifDecoder.BitmapProvider() {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
            bitmap.recycle();
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    });

    public int decode(InputStream inputStream, int contentLength) {
        return decoder.read(inputStream, contentLength);
    }

    public int getWidth() {
        return decoder.getWidth();
    }

    public int getHeight() {
        return decoder.getHeight();
    }

    public int getFrameCount() {
        return decoder.getFrameCount();
    }

    /** Total duration in ms: the sum of the frame delays. */
    public int getDuration() {
        int duration = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            duration += decoder.getDelay(i);
        }
        return duration;
    }

    /** Moves to the next frame (the first one on the first call). */
    public void advance() {
        decoder.advance();
    }

    /** The bitmap of the current frame. */
    public Bitmap getBitmap() {
        return decoder.getNextFrame();
    }
}
