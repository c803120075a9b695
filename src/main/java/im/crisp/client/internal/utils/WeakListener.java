package im.crisp.client.internal.utils;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a listener; two wrappers are equal when they hold the same listener, so a
 * listener can be found again in a list by wrapping it anew.
 */
public final class WeakListener<T> extends WeakReference<T> {

    public WeakListener(T listener) {
        super(listener);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeakListener)) {
            return false;
        }
        Object mine = get();
        return mine != null && mine == ((WeakListener<?>) o).get();
    }

    @Override
    public int hashCode() {
        Object mine = get();
        return mine != null ? System.identityHashCode(mine) : 0;
    }
}
