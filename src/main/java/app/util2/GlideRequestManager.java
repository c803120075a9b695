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
   * Narrows the drawable builder to TypedRequestBuilder; this holds because i always creates one.
   */
  @Override
  public TypedRequestBuilder<Drawable> k() {
    return (TypedRequestBuilder<Drawable>) (RequestBuilder) super.k();
  }

  @Override
  public RequestBuilder m(Uri uri) {
    return (TypedRequestBuilder) ((TypedRequestBuilder<Drawable>) k()).P(uri);
  }

  @Override
  public TypedRequestBuilder<Bitmap> j() {
    // Bitmap requests carry the shared default options from the base manager field n.
    return (TypedRequestBuilder<Bitmap>) i(Bitmap.class).C_2(RequestManager.n);
  }

  public GlideRequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
    // The nested lock on the same object is re-entrant, so it does not deadlock.
    synchronized (this) {
      synchronized (this) {
        p(requestOptions);
      }
    }
    return this;
  }

  @Override
  public <ResourceType> RequestBuilder<ResourceType> i(
      Class<ResourceType> resourceClass) {
    return new TypedRequestBuilder<>(d, this, resourceClass, e_4);
  }

  @Override
  public void p(RequestOptions requestOptions) {
    // Default options are always kept as AppRequestOptions, wrapping plain options by copying them
    // into a new instance.
    super.p(requestOptions instanceof AppRequestOptions
        ? requestOptions : new AppRequestOptions().D(requestOptions));
  }

  public TypedRequestBuilder<Drawable> loadDrawable(Drawable model) {
    return (TypedRequestBuilder<Drawable>) (RequestBuilder) k().K(model);
  }

  public TypedRequestBuilder<Drawable> loadObject(Object model) {
    return (TypedRequestBuilder<Drawable>) k().N(model);
  }

  public TypedRequestBuilder<Drawable> loadString(String model) {
    return (TypedRequestBuilder<Drawable>) k().O(model);
  }
}
