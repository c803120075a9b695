package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Request manager that builds {@link TypedRequestBuilder} requests and wraps default options
 * in {@link AppRequestOptions}.
 */
public class GlideRequestManager extends e.e.a.k_2 {
  public GlideRequestManager(e.e.a.c glide, e.e.a.p.l_2 lifecycle,
      e.e.a.p.q_2 treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Narrows the drawable builder to TypedRequestBuilder; this holds because i always creates one.
   */
  @Override
  public TypedRequestBuilder<Drawable> k() {
    return (TypedRequestBuilder<Drawable>) (e.e.a.j_2) super.k();
  }

  @Override
  public e.e.a.j_2 m(Uri uri) {
    return (TypedRequestBuilder) ((TypedRequestBuilder<Drawable>) k()).P(uri);
  }

  @Override
  public TypedRequestBuilder<Bitmap> j() {
    // Bitmap requests carry the shared default options from the base manager field n.
    return (TypedRequestBuilder<Bitmap>) i(Bitmap.class).C_2(e.e.a.k_2.n);
  }

  public GlideRequestManager applyDefaultRequestOptions(e.e.a.s.f_2 requestOptions) {
    // The nested lock on the same object is re-entrant, so it does not deadlock.
    synchronized (this) {
      synchronized (this) {
        p(requestOptions);
      }
    }
    return this;
  }

  @Override
  public <ResourceType> e.e.a.j_2<ResourceType> i(
      Class<ResourceType> resourceClass) {
    return new TypedRequestBuilder<>(d, this, resourceClass, e_4);
  }

  @Override
  public void p(e.e.a.s.f_2 requestOptions) {
    // Default options are always kept as AppRequestOptions, wrapping plain options by copying them
    // into a new instance.
    super.p(requestOptions instanceof AppRequestOptions
        ? requestOptions : new AppRequestOptions().D(requestOptions));
  }

  public TypedRequestBuilder<Drawable> loadDrawable(Drawable model) {
    return (TypedRequestBuilder<Drawable>) (e.e.a.j_2) k().K(model);
  }

  public TypedRequestBuilder<Drawable> loadObject(Object model) {
    return (TypedRequestBuilder<Drawable>) k().N(model);
  }

  public TypedRequestBuilder<Drawable> loadString(String model) {
    return (TypedRequestBuilder<Drawable>) k().O(model);
  }
}
