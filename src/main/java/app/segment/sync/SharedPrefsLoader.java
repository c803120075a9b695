package app.segment.sync;

import android.content.Context;
import analytics.core.Analytics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Lazily loading class for SharedPreferences.
 * A function type with no parameters that returns a value of type SharedPreferences,
 * or null when no context is available.
 */
public final class SharedPrefsLoader extends Lambda implements Function0 {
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
            return context.getSharedPreferences("LibPref", Context.MODE_PRIVATE);
        }
        return null;
    }
}
