/*
 * Handles the result of loading notifications in the notification fragment. It closes the shared
 * progress dialog and stops the swipe-to-refresh spinner before looking at the data. On response
 * code 200 it stores a timestamp in the view model's preferences under notification_timestamp.
 * Other codes go to AppUtils.handleApiError when the fragment still has a context, and a result
 * with no data goes to showErrorMessage.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.content.Context;

import com.velrevo.model.MainNotificationResponse;

import app.network.result.ApiResult;
import app.ui.binding.RefreshListBinding;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsObserver implements Observer {
	public final NotificationFragment fragment;

	public NotificationsObserver(NotificationFragment notificationFragment) {
		this.fragment = notificationFragment;
	}

	@Override
	public final void onChanged(Object obj) {
		NotificationFragment notificationFragment = this.fragment;
		ApiResult apiResult = (ApiResult) obj;
		Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
		Dialog dialog = LoadingDialogManager.progressDialog;
		boolean z = false;
		if (dialog != null && dialog.isShowing()) {
			Dialog dialog2 = LoadingDialogManager.progressDialog;
			if (dialog2 != null) {
				dialog2.dismiss();
			}
			LoadingDialogManager.progressDialog = null;
		}
		RefreshListBinding refreshListBinding = notificationFragment.binding;
		// Stopping the spinner needs the binding on every outcome. If it was never set, the Kotlin
		// runtime throws before any result is handled.
		if (refreshListBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		refreshListBinding.swipeRefresh.setRefreshing(false);
		Object t = apiResult.data;
		if (t != null) {
			Integer num = ((MainNotificationResponse) t).responseCode;
			// responseCode is a nullable Integer; null or any value other than 200 takes the error
			// path.
			if (num != null && num.intValue() == 200) {
				z = true;
			}
			if (z) {
				// Only a successful load records the timestamp, so a failed refresh leaves the
				// previous stored value in place.
				CommonUtils.saveTimestampPref(notificationFragment.getViewModel().getPreferences(), "notification_timestamp");
				return;
			}
			Context context = notificationFragment.getContext();
			// Without a context, such as after the fragment is detached, a server error is dropped
			// without a message.
			if (context != null) {
				AppUtils appUtils = AppUtils.INSTANCE;
				MainNotificationResponse mainNotificationResponse = (MainNotificationResponse) apiResult.data;
				// A null code is passed on as -1, and a null message is replaced by
				// msg_error_api_call below.
				int intValue = (mainNotificationResponse == null || (num = mainNotificationResponse.responseCode) == null) ? -1 : num.intValue();
				String str = null;
				MainNotificationResponse mainNotificationResponse2 = (MainNotificationResponse) apiResult.data;
				if (mainNotificationResponse2 != null) {
					str = mainNotificationResponse2.responseMessage;
				}
				if (str == null) {
					str = notificationFragment.getString(R.string.msg_error_api_call);
					Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
				}
				appUtils.handleApiError(context, intValue, str);
				return;
			}
			return;
		}
		notificationFragment.showErrorMessage(apiResult.error);
	}
}
