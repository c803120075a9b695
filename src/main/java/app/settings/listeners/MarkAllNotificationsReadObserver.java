package app.settings.listeners;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.velrevo.model.NotificationsResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the notification settings response; on success nothing is updated here, only the loading
 * dialog is closed.
 */
public final class MarkAllNotificationsReadObserver implements Observer {
    public final NotificationFragment fragment;

    public MarkAllNotificationsReadObserver(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NotificationFragment notificationFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        // Closes and clears the shared static loading dialog for every outcome.
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = LoadingDialogManager.progressDialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        if (data != null) {
            Integer code = ((NotificationsResponse) data).responseCode;
            boolean z2 = code != null && code.intValue() == 200;
            // Only non-200 responses do anything further; a 200 just returns.
            if (!z2) {
                Context context = notificationFragment.getContext();
                // The fragment may be detached by the time the reply arrives; with no context the
                // error is dropped rather than shown.
                if (context != null) {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    NotificationsResponse notificationsResponse = (NotificationsResponse) apiResult.data;
                    Integer responseCode = notificationsResponse == null ? null : notificationsResponse.responseCode;
                    // A missing code is reported as -1.
                    int intValue = responseCode == null ? -1 : responseCode;
                    NotificationsResponse notificationsResponse2 = (NotificationsResponse) apiResult.data;
                    String responseMessage = notificationsResponse2 == null ? null : notificationsResponse2.responseMessage;
                    if (responseMessage == null) {
                        responseMessage = notificationFragment.getString(R.string.msg_error_api_call);
                        Intrinsics.checkNotNullExpressionValue(responseMessage, "getString(R.string.msg_error_api_call)");
                    }
                    appUtils.handleApiError(context, intValue, responseMessage);
                }
            }
            return;
        }
        // Null data means the request failed before a response body, so the fragment shows that
        // error.
        notificationFragment.showErrorMessage(apiResult.error);
    }
}
