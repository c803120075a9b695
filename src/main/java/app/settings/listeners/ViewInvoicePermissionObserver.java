/*
 * Logs an analytics event each time the observed value changes, recording whether the flag is on.
 * The single shared INSTANCE holds no state, so one object can observe any number of owners.
 */
package app.settings.listeners;

import androidx.lifecycle.Observer;

import analytics.core.Analytics;

import field.service.schedule.management.software.settings.ui.InvoiceSettingActivity;

import org.json.JSONObject;

import app.util2.EventNames;

public final class ViewInvoicePermissionObserver implements Observer {
    public static final ViewInvoicePermissionObserver INSTANCE = new ViewInvoicePermissionObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        try {
            InvoiceSettingActivity.Companion companion = InvoiceSettingActivity.Companion;
            // Null counts as false, so the property reads "false" rather than being left out; the
            // value is sent as text, not as a JSON boolean.
            Boolean allowed = (Boolean) obj;
            JSONObject properties = new JSONObject();
            properties.put("allow_view_invoice", String.valueOf(allowed != null ? allowed.booleanValue() : false));
            app.extensions.Analytics.logEvent(Analytics.instance, EventNames.settingInvoiceAllowGenerateInvoice.getValue(), properties);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
