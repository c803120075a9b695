/*
 * Handles the API result of an action on one notification in a notification fragment. It first
 * closes the shared progress dialog held in LoadingDialogManager.progressDialog. It then opens the
 * stored notification when the response code is 200, sends other codes to AppUtils.handleApiError,
 * and passes the result's error to the fragment's showErrorMessage when the result has no data.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.content.Context;

import com.velrevo.model.SuccessModel;

import app.data.customer.model.NotificationEntity;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class BeanResultObserver implements Observer {
	public final NotificationFragment fragment;
	/**
	 * The notification handed to openNotification once the server answers with 200.
	 */
	public final NotificationEntity bean;

	public BeanResultObserver(NotificationFragment notificationFragment, NotificationEntity notification2) {
		this.fragment = notificationFragment;
		this.bean = notification2;
	}

	@Override
	public final void onChanged(Object obj) {
		NotificationFragment notificationFragment = this.fragment;
		NotificationEntity notification2 = this.bean;
		ApiResult apiResult = (ApiResult) obj;
		Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
		Intrinsics.checkNotNullParameter(notification2, "$mBean");
		Dialog dialog = LoadingDialogManager.progressDialog;
		if (dialog != null && dialog.isShowing()) {
			Dialog dialog2 = LoadingDialogManager.progressDialog;
			if (dialog2 != null) {
				dialog2.dismiss();
			}
			// The shared field is set to null after dismissing, so later checks of
			// LoadingDialogManager.progressDialog find no dialog.
			LoadingDialogManager.progressDialog = null;
		}
		Object t = apiResult.data;
		if (t != null) {
			if (((SuccessModel) t).responseCode == 200) {
				notificationFragment.openNotification(notification2);
				return;
			}
			// The error dialog needs a Context, so when the fragment is detached and getContext
			// returns null, the server error is not shown.
			Context context = notificationFragment.getContext();
			if (context != null) {
				AppUtils appUtils = AppUtils.INSTANCE;
				SuccessModel successModel = (SuccessModel) apiResult.data;
				// A missing code is passed on as -1, and a missing message falls back to the
				// generic msg_error_api_call string.
				int i2 = successModel == null ? -1 : successModel.responseCode;
				String str = successModel == null ? null : successModel.responseMessage;
				if (str == null) {
					str = notificationFragment.getString(R.string.msg_error_api_call);
					Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
				}
				appUtils.handleApiError(context, i2, str);
				return;
			}
			return;
		}
		notificationFragment.showErrorMessage(apiResult.error);
	}
}
