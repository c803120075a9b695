package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Request builder whose option calls return this type.
 *
 * @param <TranscodeType> The type of resource ultimately being loaded.
 */
public class TypedRequestBuilder<TranscodeType> extends e.e.a.j_2<TranscodeType> implements Cloneable {
  public TypedRequestBuilder(
      e.e.a.c glide,
      e.e.a.k_2 requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public e.e.a.s.a d_4() {
    return clone();
  }

  protected TypedRequestBuilder<TranscodeType> applyRequestOptions(
      e.e.a.s.a<?> options) {
    return (TypedRequestBuilder<TranscodeType>) super.C_2(options);
  }

  public TypedRequestBuilder<TranscodeType> downsample(e.e.a.o.v.k_2 strategy) {
    return (TypedRequestBuilder<TranscodeType>) super.f(strategy);
  }

  public TypedRequestBuilder<TranscodeType> transform(
      e.e.a.o.t_2<Bitmap>... transformations) {
    e.e.a.s.a result;
    // Several transformations are combined into one and applied in order; a single one is applied
    // directly.
    if (transformations.length > 1) {
      result = x(new e.e.a.o.n_2<>(transformations), true);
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
    return (TypedRequestBuilder<TranscodeType>) P(model).C_2(e.e.a.s.f_2.C(e.e.a.o.v.k_2.a_4));
  }

  @Override
  public TypedRequestBuilder<TranscodeType> R(e.e.a.l_2 newOptions) {
    return (TypedRequestBuilder<TranscodeType>) super.R(newOptions);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> J(
      e.e.a.s.e_2<TranscodeType> requestListener) {
    return (TypedRequestBuilder<TranscodeType>) super.J(requestListener);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> C_2(e.e.a.s.a other) {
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
  public e.e.a.s.a A(boolean value) {
    // These overrides only narrow the return type so chained calls keep this builder's type.
    return (TypedRequestBuilder) super.A(value);
  }

  @Override
  public e.e.a.j_2 B(e.e.a.s.e_2 requestListener) {
    return (TypedRequestBuilder) super.B(requestListener);
  }

  @Override
  public e.e.a.s.a a(e.e.a.s.a other) {
    // Delegates to C_2 rather than a, so both names apply options the same way.
    return (TypedRequestBuilder) super.C_2(other);
  }

  @Override
  public e.e.a.s.a e(Class resourceClass) {
    return (TypedRequestBuilder) super.e(resourceClass);
  }

  @Override
  public e.e.a.s.a f(e.e.a.o.v.k_2 strategy) {
    return (TypedRequestBuilder) super.f(strategy);
  }

  @Override
  public e.e.a.s.a g(e.e.a.o.x.c.m_2 strategy) {
    return (TypedRequestBuilder) super.g(strategy);
  }

  @Override
  public e.e.a.s.a j() {
    // Sets the flag directly on this builder instead of on a copy.
    w = true;
    return this;
  }

  @Override
  public e.e.a.s.a k() {
    return (TypedRequestBuilder) super.k();
  }

  @Override
  public e.e.a.s.a l() {
    return (TypedRequestBuilder) super.l();
  }

  @Override
  public e.e.a.s.a m() {
    return (TypedRequestBuilder) super.m();
  }

  @Override
  public e.e.a.s.a o(int width, int height) {
    return (TypedRequestBuilder) super.o(width, height);
  }

  @Override
  public e.e.a.s.a q(e.e.a.h_2 priority) {
    return (TypedRequestBuilder) super.q(priority);
  }

  @Override
  public e.e.a.s.a s(e.e.a.o.o_2 option, Object value) {
    return (TypedRequestBuilder) super.s(option, value);
  }

  @Override
  public e.e.a.s.a t(e.e.a.o.m_2 key) {
    return (TypedRequestBuilder) super.t(key);
  }

  @Override
  public e.e.a.s.a u(boolean value) {
    return (TypedRequestBuilder) super.u(value);
  }

  @Override
  public e.e.a.s.a w(e.e.a.o.t_2 transformation) {
    // Always passes true as the second argument of x, same as the single-item branch of transform.
    return (TypedRequestBuilder) x(transformation, true);
  }
}
