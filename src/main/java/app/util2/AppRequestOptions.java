/*
 * Subclasses Glide's RequestOptions only to narrow the return types of the builder methods it
 * uses, so chained calls such as centerCrop().placeholder(id).override(w, h) keep the
 * AppRequestOptions type without casts at the call site. Each method delegates to the parent and
 * casts the result back.
 */
package app.util2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public AppRequestOptions clone() {
        // Each cast in this class assumes the parent returns this object or a copy made by clone,
        // which keeps the runtime class; a parent result of another class would throw
        // ClassCastException.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions placeholder(int placeholderId) {
        return (AppRequestOptions) super.placeholder(placeholderId);
    }

    @Override
    public AppRequestOptions fallback(int fallbackId) {
        return (AppRequestOptions) super.fallback(fallbackId);
    }

    @Override
    public AppRequestOptions transform(Transformation<android.graphics.Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * Same merge as apply(), typed to return AppRequestOptions directly.
     */
    public AppRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return apply(options);
    }
}
