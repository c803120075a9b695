/*
 * Shuts the sync service down each time the observed result emits, whatever its content: the
 * notification is cancelled, the shared running flag is cleared, foreground status is dropped and
 * its notification removed, and the service is stopped.
 */
package app.state;

import field.service.schedule.management.software.backgrounservice.DataBaseSyncService;

import app.network.result.ApiResult;

import androidx.lifecycle.Observer;

public final class ServiceStopObserver implements Observer {
    public final DataBaseSyncService service;

    public ServiceStopObserver(DataBaseSyncService dataBaseSyncService) {
        this.service = dataBaseSyncService;
    }

    @Override
    public void onChanged(Object input) {
        handleChange(service, (ApiResult) input);
    }

    private static void handleChange(DataBaseSyncService service, ApiResult it) {
        service.cancelNotification();
        DataBaseSyncService.isRunning = false;
        service.stopForeground(true);
        service.stopSelf();
    }
}
