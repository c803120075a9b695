/*
 * Logs an analytics event each time the observed allow-invoice flag changes, with the flag as a
 * string property. It holds no state, so one shared INSTANCE serves every observer registration.
 */
package app.settings.listeners;

import field.service.schedule.management.software.settings.ui.InvoiceSettingActivity;

import org.json.JSONObject;

import app.util2.EventNames;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceSettingObserver implements Observer {

    public static final InvoiceSettingObserver INSTANCE = new InvoiceSettingObserver();

    @Override
    public final void onChanged(Object obj) {
        try {
            InvoiceSettingActivity.Companion companion = InvoiceSettingActivity.Companion;
            Boolean bool = (Boolean) obj;
            JSONObject jSONObject = new JSONObject();
            // Only Boolean.TRUE gives "true"; both null and FALSE log "false".
            jSONObject.put("allow_generate_invoice", String.valueOf(Intrinsics.areEqual(bool, Boolean.TRUE)));
            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.settingInvoiceAllowViewInvoice.getValue(), jSONObject);
        } catch (Throwable throwable) {
            // JSONObject.put declares a checked exception; pass it on unchanged
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to the inferred type parameter lets any Throwable leave without a throws clause.
     * The RuntimeException return type only lets callers write "throw sneakyThrow(...)", because
     * the method always throws and never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
