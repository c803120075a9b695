package im.crisp.client.internal.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * One bitmap (an image or a GIF frame) drawn over its bounds with rounded corners: the second
 * constructor argument is the corner radius in px; a negative radius draws it as a circle.
 */
public final class BitmapFrame extends Drawable {
    /** Size of a GIF in a message bubble. */
    public static final float WIDTH = DisplayUtils.dpToPx(200);
    public static final float HEIGHT = DisplayUtils.dpToPx(150);
    /** Size of a GIF in the picker grid. */
    public static final float MAX_WIDTH = DisplayUtils.dpToPx(120);
    public static final float MAX_HEIGHT = DisplayUtils.dpToPx(90);
    /** Height of a link preview image. */
    public static final int DEFAULT_HEIGHT = DisplayUtils.dpToPx(150);
    /** Corner radius of a link preview image. */
    public static final float DEFAULT_ALPHA = DisplayUtils.dpToPx(6);
    /** Corner radius of a GIF frame in a message. */
    public static final float FILTER = DisplayUtils.dpToPx(6);
    /** Corner radius of a GIF frame in the picker. */
    public static final float DEFAULT_DELAY = DisplayUtils.dpToPx(2);

    private final Bitmap bitmap;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();

    public BitmapFrame(Bitmap bitmap, float radius) {
        this.bitmap = bitmap;
        this.radius = radius;
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        matrix.setScale(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        matrix.postTranslate(rect.left, rect.top);
        paint.getShader().setLocalMatrix(matrix);
        float r = radius < 0 ? Math.min(rect.width(), rect.height()) / 2f : radius;
        canvas.drawRoundRect(rect, r, r, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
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
