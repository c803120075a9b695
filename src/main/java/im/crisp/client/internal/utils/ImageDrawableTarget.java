package im.crisp.client.internal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import im.crisp.client.internal.cache.ImageCache;

import java.net.URL;

/**
 * An image view that shows a remote image through the image cache (link previews, gallery pages).
 */
public class ImageDrawableTarget extends AppCompatImageView {

    public ImageDrawableTarget(Context context) {
        super(context);
        init(context);
    }

    public ImageDrawableTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageDrawableTarget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /** Shows the image at the given address once this view has been measured. */
    public void setImageURL(URL url) {
        post(() -> ImageCache.getInstanceDefault().displayPreview(this, url));
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }
}
