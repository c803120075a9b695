package app.segment.sync;

import android.content.Context;
import analytics.core.Analytics;

/**
 * Lazily loading class for SharedPreferences.
 * A function type with no parameters that returns a value of type SharedPreferences,
 * or null when no context is available.
 */
public final class SharedPrefsLoader extends p.y.c.l_2 implements p.y.b.a {
    public static final SharedPrefsLoader INSTANCE = new SharedPrefsLoader();

    public SharedPrefsLoader() {
        // Zero is the arity of invoke, which takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        Context context = Analytics.instance.getContext();
        // With no context this returns null, and the lazy holder keeps that null for later calls.
        if (context != null) {
            return context.getSharedPreferences("LibPref", 0);
        }
        return null;
    }
}
