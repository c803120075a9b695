/*
 * Opens the app-private "LibPref" SharedPreferences for Analytics.preferencesLazy. getContext
 * throws until Analytics.init has stored the context, so the lazy cannot be built before init.
 */
package analytics.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesProvider extends Lambda implements Function0 {
    public static final PreferencesProvider instance = new PreferencesProvider();

    public PreferencesProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Context context$iv = Analytics.instance.getContext();
        return context$iv != null ? context$iv.getSharedPreferences("LibPref", Context.MODE_PRIVATE) : null;
    }
}
