package app.util2;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.Priority;

/**
 * Overrides each chainable option call only to narrow the return type to AppRequestOptions, so
 * calls can be chained without casts.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public BaseRequestOptions d_4() {
        // Builds a copy through d_4, which clone also uses.
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone goes through d_4 rather than Object.clone, so it copies in the same way.
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public BaseRequestOptions a(BaseRequestOptions other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public BaseRequestOptions o(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.o(overrideWidth,overrideHeight);
    }

    @Override
    public BaseRequestOptions c() {
        // Calls y with the m_2.c strategy and an i_2 transformation instead of delegating to
        // super.c().
        return (AppRequestOptions) y(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
    }

    @Override
    public BaseRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public BaseRequestOptions e(Class clazz) {
        return (AppRequestOptions) super.e(clazz);
    }

    @Override
    public BaseRequestOptions f(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions g(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    public BaseRequestOptions h(int placeholderId) {
        return (AppRequestOptions) super.h(placeholderId);
    }

    @Override
    public BaseRequestOptions j() {
        // Sets the inherited flag directly instead of calling the superclass method.
        w = true;
        // Returns this object itself, not a copy, so the change is visible to every holder of this
        // instance.
        return this;
    }

    @Override
    public BaseRequestOptions p(int fallbackId) {
        return (AppRequestOptions) super.p(fallbackId);
    }

    @Override
    public BaseRequestOptions q(Priority priority) {
        return (AppRequestOptions) super.q(priority);
    }

    @Override
    public BaseRequestOptions s(Option option, Object value) {
        return (AppRequestOptions) super.s(option,value);
    }

    @Override
    public BaseRequestOptions t(Key strategy) {
        return (AppRequestOptions) super.t(strategy);
    }

    @Override
    public BaseRequestOptions u(boolean enabled) {
        return (AppRequestOptions) super.u(enabled);
    }

    @Override
    public BaseRequestOptions v(int resourceId) {
        return (AppRequestOptions) super.v(resourceId);
    }

    @Override
    public BaseRequestOptions A(boolean isTransformationRequired) {
        return (AppRequestOptions) super.A(isTransformationRequired);
    }

    @Override
    public BaseRequestOptions w(Transformation transformation) {
        // Passes true as the second argument to x.
        return (AppRequestOptions) x(transformation, true);
    }

    @Override
    public BaseRequestOptions m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public BaseRequestOptions k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public BaseRequestOptions l() {
        return (AppRequestOptions) super.l();
    }

    /**
     * Same merge as a(), but typed to return AppRequestOptions directly.
     */
    public AppRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.a(options);
    }
}
