package app.util2;

/**
 * Overrides each chainable option call only to narrow the return type to AppRequestOptions, so
 * calls can be chained without casts.
 */
public final class AppRequestOptions extends e.e.a.s.f_2 implements Cloneable {
    @Override
    public e.e.a.s.a d_4() {
        // Builds a copy through d_4, which clone also uses.
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone goes through d_4 rather than Object.clone, so it copies in the same way.
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public e.e.a.s.a a(e.e.a.s.a other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public e.e.a.s.a o(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.o(overrideWidth,overrideHeight);
    }

    @Override
    public e.e.a.s.a c() {
        // Calls y with the m_2.c strategy and an i_2 transformation instead of delegating to
        // super.c().
        return (AppRequestOptions) y(e.e.a.o.x.c.m_2.c, new e.e.a.o.x.c.i_2());
    }

    @Override
    public e.e.a.s.a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public e.e.a.s.a e(Class clazz) {
        return (AppRequestOptions) super.e(clazz);
    }

    @Override
    public e.e.a.s.a f(e.e.a.o.v.k_2 diskCacheStrategy) {
        return (AppRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public e.e.a.s.a g(e.e.a.o.x.c.m_2 downsampleStrategy) {
        return (AppRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    public e.e.a.s.a h(int placeholderId) {
        return (AppRequestOptions) super.h(placeholderId);
    }

    @Override
    public e.e.a.s.a j() {
        // Sets the inherited flag directly instead of calling the superclass method.
        w = true;
        // Returns this object itself, not a copy, so the change is visible to every holder of this
        // instance.
        return this;
    }

    @Override
    public e.e.a.s.a p(int fallbackId) {
        return (AppRequestOptions) super.p(fallbackId);
    }

    @Override
    public e.e.a.s.a q(e.e.a.h_2 priority) {
        return (AppRequestOptions) super.q(priority);
    }

    @Override
    public e.e.a.s.a s(e.e.a.o.o_2 option, Object value) {
        return (AppRequestOptions) super.s(option,value);
    }

    @Override
    public e.e.a.s.a t(e.e.a.o.m_2 strategy) {
        return (AppRequestOptions) super.t(strategy);
    }

    @Override
    public e.e.a.s.a u(boolean enabled) {
        return (AppRequestOptions) super.u(enabled);
    }

    @Override
    public e.e.a.s.a v(int resourceId) {
        return (AppRequestOptions) super.v(resourceId);
    }

    @Override
    public e.e.a.s.a A(boolean isTransformationRequired) {
        return (AppRequestOptions) super.A(isTransformationRequired);
    }

    @Override
    public e.e.a.s.a w(e.e.a.o.t_2 transformation) {
        // Passes true as the second argument to x.
        return (AppRequestOptions) x(transformation, true);
    }

    @Override
    public e.e.a.s.a m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public e.e.a.s.a k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public e.e.a.s.a l() {
        return (AppRequestOptions) super.l();
    }

    /**
     * Same merge as a(), but typed to return AppRequestOptions directly.
     */
    public AppRequestOptions applyOptions(e.e.a.s.a<?> options) {
        return (AppRequestOptions) super.a(options);
    }
}
