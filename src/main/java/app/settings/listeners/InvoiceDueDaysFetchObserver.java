package app.settings.listeners;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

import field.service.schedule.management.software.settings.ui.InvoiceDueDaysSettingActivity;

/**
 * Shared stateless instance; the handler reads the result's data but takes no action on it.
 */
public final class InvoiceDueDaysFetchObserver implements Observer {
    public static final InvoiceDueDaysFetchObserver INSTANCE = new InvoiceDueDaysFetchObserver();

    @Override
    public final void onChanged(Object o) {
        ApiResult result = (ApiResult) o;

        final int defaultMode
                = InvoiceDueDaysSettingActivity.defaultMode;
        Object data = result.data;
    }
}
