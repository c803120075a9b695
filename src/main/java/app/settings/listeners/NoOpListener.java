package app.settings.listeners;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that ignores every update it receives.
 */
public final class NoOpListener implements e.d.a.a.k_2 {
    public static final NoOpListener INSTANCE = new NoOpListener();

    /**
     * Ignores the update; only the first argument is checked for null.
     */
    @Override
    public final void i(e.d.a.a.h_2 p0, List list) {
        // The first argument must not be null; the list is not checked or used.
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}
