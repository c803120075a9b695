/*
 * Glide request builder that overrides option and load methods only to narrow their return type,
 * so chained calls keep TypedRequestBuilder and its added methods. Each override delegates to
 * RequestBuilder and casts the result. The casts hold because the base methods return this
 * builder, or for clone a copy of the same runtime class. Instances are normally created by
 * GlideRequestManager.as, which sets the Glide instance, manager and transcode class.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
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

  /**
   * Delegates to diskCacheStrategy, so the strategy passed in decides how loaded data and
   * resources are cached on disk.
   */
  public TypedRequestBuilder<TranscodeType> downsample(DiskCacheStrategy strategy) {
    return (TypedRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @SafeVarargs
  public final TypedRequestBuilder<TranscodeType> transform(
      Transformation<Bitmap>... transformations) {
    // The base builder applies several bitmap transformations as one combined transformation, in
    // the order given. @SafeVarargs is allowed because the method is final.
    return (TypedRequestBuilder<TranscodeType>) super.transform(transformations);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> clone() {
    // Cloning gives an independent builder, so options set on the copy leave this one unchanged;
    // clone before branching a shared base request.
    return (TypedRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public TypedRequestBuilder<TranscodeType> load(Uri uri) {
    return (TypedRequestBuilder<TranscodeType>) super.load(uri);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> load(Object model) {
    // Object models are matched against Glide's registered model loaders by their runtime class
    // when the load starts.
    return (TypedRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> load(String model) {
    return (TypedRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> load(Drawable model) {
    // A drawable model is already in memory, so Glide loads it without the disk cache.
    return (TypedRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> newOptions) {
    return (TypedRequestBuilder<TranscodeType>) super.transition(newOptions);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> listener(
      RequestListener<TranscodeType> requestListener) {
    // Glide's listener replaces any listeners already set with this one instead of adding to them.
    return (TypedRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> other) {
    // Options from other are merged over the current ones, and the incoming value wins where both
    // set the same option.
    return (TypedRequestBuilder<TranscodeType>) super.apply(other);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> placeholder(int value) {
    // Takes a drawable resource id that is shown while the load is in progress.
    return (TypedRequestBuilder<TranscodeType>) super.placeholder(value);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> fallback(int value) {
    // Takes a drawable resource id that is shown when the model is null.
    return (TypedRequestBuilder<TranscodeType>) super.fallback(value);
  }
}
