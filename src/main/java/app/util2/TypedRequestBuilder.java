package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Priority;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.Glide;

/**
 * Request builder whose option calls return this type.
 *
 * @param <TranscodeType> The type of resource ultimately being loaded.
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  public TypedRequestBuilder(
      Glide glide,
      RequestManager requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public BaseRequestOptions d_4() {
    return clone();
  }

  protected TypedRequestBuilder<TranscodeType> applyRequestOptions(
      BaseRequestOptions<?> options) {
    return (TypedRequestBuilder<TranscodeType>) super.C_2(options);
  }

  public TypedRequestBuilder<TranscodeType> downsample(DiskCacheStrategy strategy) {
    return (TypedRequestBuilder<TranscodeType>) super.f(strategy);
  }

  public TypedRequestBuilder<TranscodeType> transform(
      Transformation<Bitmap>... transformations) {
    BaseRequestOptions result;
    // Several transformations are combined into one and applied in order; a single one is applied
    // directly.
    if (transformations.length > 1) {
      result = x(new MultiTransformation<>(transformations), true);
    } else if (transformations.length == 1) {
      result = w(transformations[0]);
    } else {
      // An empty list clears existing transformations rather than adding any.
      r();
      result = this;
    }
    return (TypedRequestBuilder<TranscodeType>) result;
  }

  @Override
  public TypedRequestBuilder<TranscodeType> clone() {
    return (TypedRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public TypedRequestBuilder<TranscodeType> M(Uri uri) {
    return (TypedRequestBuilder<TranscodeType>) P(uri);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> N(Object model) {
    return (TypedRequestBuilder<TranscodeType>) P(model);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> O(String model) {
    return (TypedRequestBuilder<TranscodeType>) P(model);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> K(Drawable model) {
    // A drawable model is already in memory, so this request is set to the disk cache strategy
    // from the option table instead of the default.
    return (TypedRequestBuilder<TranscodeType>) P(model).C_2(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
  }

  @Override
  public TypedRequestBuilder<TranscodeType> R(TransitionOptions newOptions) {
    return (TypedRequestBuilder<TranscodeType>) super.R(newOptions);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> J(
      RequestListener<TranscodeType> requestListener) {
    return (TypedRequestBuilder<TranscodeType>) super.J(requestListener);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> C_2(BaseRequestOptions other) {
    return (TypedRequestBuilder<TranscodeType>) super.C_2(other);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> h(int value) {
    return (TypedRequestBuilder<TranscodeType>) super.h(value);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> p(int value) {
    return (TypedRequestBuilder<TranscodeType>) super.p(value);
  }

  @Override
  public BaseRequestOptions A(boolean value) {
    // These overrides only narrow the return type so chained calls keep this builder's type.
    return (TypedRequestBuilder) super.A(value);
  }

  @Override
  public RequestBuilder B(RequestListener requestListener) {
    return (TypedRequestBuilder) super.B(requestListener);
  }

  @Override
  public BaseRequestOptions a(BaseRequestOptions other) {
    // Delegates to C_2 rather than a, so both names apply options the same way.
    return (TypedRequestBuilder) super.C_2(other);
  }

  @Override
  public BaseRequestOptions e(Class resourceClass) {
    return (TypedRequestBuilder) super.e(resourceClass);
  }

  @Override
  public BaseRequestOptions f(DiskCacheStrategy strategy) {
    return (TypedRequestBuilder) super.f(strategy);
  }

  @Override
  public BaseRequestOptions g(DownsampleStrategy strategy) {
    return (TypedRequestBuilder) super.g(strategy);
  }

  @Override
  public BaseRequestOptions j() {
    // Sets the flag directly on this builder instead of on a copy.
    w = true;
    return this;
  }

  @Override
  public BaseRequestOptions k() {
    return (TypedRequestBuilder) super.k();
  }

  @Override
  public BaseRequestOptions l() {
    return (TypedRequestBuilder) super.l();
  }

  @Override
  public BaseRequestOptions m() {
    return (TypedRequestBuilder) super.m();
  }

  @Override
  public BaseRequestOptions o(int width, int height) {
    return (TypedRequestBuilder) super.o(width, height);
  }

  @Override
  public BaseRequestOptions q(Priority priority) {
    return (TypedRequestBuilder) super.q(priority);
  }

  @Override
  public BaseRequestOptions s(Option option, Object value) {
    return (TypedRequestBuilder) super.s(option, value);
  }

  @Override
  public BaseRequestOptions t(Key key) {
    return (TypedRequestBuilder) super.t(key);
  }

  @Override
  public BaseRequestOptions u(boolean value) {
    return (TypedRequestBuilder) super.u(value);
  }

  @Override
  public BaseRequestOptions w(Transformation transformation) {
    // Always passes true as the second argument of x, same as the single-item branch of transform.
    return (TypedRequestBuilder) x(transformation, true);
  }
}
