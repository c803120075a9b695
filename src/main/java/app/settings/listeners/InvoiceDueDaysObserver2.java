package app.settings.listeners;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

import field.service.schedule.management.software.settings.ui.InvoiceDueDaysSettingActivity;

/**
 * Shared stateless instance; the handler reads the result's data but takes no action on it.
 */
public final class InvoiceDueDaysObserver2 implements Observer {
    public static final InvoiceDueDaysObserver2 INSTANCE = new InvoiceDueDaysObserver2();

    @Override
    public final void onChanged(Object o) {
        ApiResult result = (ApiResult) o;

        final int defaultMode
                = InvoiceDueDaysSettingActivity.defaultMode;
        Object data = result.data;
    }
}
