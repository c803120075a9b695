/*
 * Glide request manager that creates its builders through the overridden as() as
 * TypedRequestBuilder instances and stores its request options wrapped in AppRequestOptions. The
 * base manager's asDrawable, asBitmap and load paths build through as(), which is what lets the
 * narrowing casts here hold. The loadDrawable, loadObject and loadString helpers start from
 * asDrawable, so the manager's default options are applied before the model is set.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

/**
 * Request manager that builds {@link TypedRequestBuilder} requests and wraps default options
 * in {@link AppRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Narrows the drawable builder to TypedRequestBuilder; this holds because as() always creates one.
   */
  @Override
  public TypedRequestBuilder<Drawable> asDrawable() {
    return (TypedRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public TypedRequestBuilder<Drawable> load(Uri uri) {
    // Glide's load(Uri) goes through asDrawable and then as(), so the result is a
    // TypedRequestBuilder and the cast holds.
    return (TypedRequestBuilder<Drawable>) super.load(uri);
  }

  @Override
  public TypedRequestBuilder<Bitmap> asBitmap() {
    // asBitmap builds through as(Bitmap.class) and then applies bitmap decoding options, so the
    // cast holds here as well.
    return (TypedRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public synchronized GlideRequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
    // The base method returns this same manager, so the cast to GlideRequestManager holds; it is
    // synchronized like the base method.
    return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
  }

  @Override
  public <ResourceType> TypedRequestBuilder<ResourceType> as(
      Class<ResourceType> resourceClass) {
    // Every builder this manager creates passes through here, carrying the manager's Glide
    // instance and context.
    return new TypedRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  protected void setRequestOptions(RequestOptions requestOptions) {
    // Options that are already AppRequestOptions are stored as given; any other options are first
    // copied onto a new AppRequestOptions through apply.
    super.setRequestOptions(requestOptions instanceof AppRequestOptions
        ? requestOptions : new AppRequestOptions().apply(requestOptions));
  }

  public TypedRequestBuilder<Drawable> loadDrawable(Drawable model) {
    return (TypedRequestBuilder<Drawable>) (RequestBuilder) asDrawable().load(model);
  }

  public TypedRequestBuilder<Drawable> loadObject(Object model) {
    // Passing the model as Object selects load(Object), so Glide chooses a loader from the model's
    // runtime class.
    return (TypedRequestBuilder<Drawable>) asDrawable().load(model);
  }

  public TypedRequestBuilder<Drawable> loadString(String model) {
    return (TypedRequestBuilder<Drawable>) asDrawable().load(model);
  }
}
