/*
 * Turns a drawable into a repeating pattern. The constructor renders it once into a bitmap at its
 * intrinsic size, and draw fills the canvas with a BitmapShader that repeats that bitmap according
 * to the tile mode.
 */
package im.crisp.client.internal.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Repeats a drawable (the header pattern) over its bounds with the given tile mode.
 */
public final class TileDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TileDrawable(Drawable drawable, Shader.TileMode mode) {
        // An intrinsic size of -1 (none) or 0 becomes 1, since createBitmap rejects zero sizes.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        paint.setShader(new BitmapShader(bitmap, mode, mode));
    }

    @Override
    public void draw(Canvas canvas) {
        // drawPaint covers the whole clip, not just getBounds(), and tiles are laid out from the
        // canvas origin.
        canvas.drawPaint(paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
