/*
 * Reacts to the result of sending the Contact Us form. It closes the shared progress dialog, then
 * on response code 200 shows a toast and finishes the activity. Any other code is passed with its
 * message to AppUtils.handleApiError, and a result without data goes to the activity's own
 * handleApiError with the result's error.
 */
package app.settings.listeners;

import android.app.Dialog;

import com.velrevo.model.SuccessModel;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.ContactUsActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ContactUsObserver implements Observer {
	public final ContactUsActivity activity;

	public ContactUsObserver(ContactUsActivity contactUsActivity) {
		this.activity = contactUsActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		ContactUsActivity contactUsActivity = this.activity;
		ApiResult apiResult = (ApiResult) obj;
		Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
		Dialog dialog = LoadingDialogManager.progressDialog;
		if (dialog != null && dialog.isShowing()) {
			Dialog dialog2 = LoadingDialogManager.progressDialog;
			if (dialog2 != null) {
				dialog2.dismiss();
			}
			LoadingDialogManager.progressDialog = null;
		}
		Object t = apiResult.data;
		if (t != null) {
			SuccessModel successModel = (SuccessModel) t;
			int i2 = successModel.responseCode;
			AppUtils appUtils = AppUtils.INSTANCE;
			if (i2 == 200) {
				// The server's own message is used for the toast; msg_feedback_send is used only
				// when the server sends none.
				String str = successModel.responseMessage;
				if (str == null) {
					str = contactUsActivity.getString(R.string.msg_feedback_send);
					Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_feedback_send)");
				}
				appUtils.showToast(contactUsActivity, str);
				// The screen closes only on success; on any failure it stays open with the form.
				contactUsActivity.finish();
				return;
			}
			String str2 = successModel.responseMessage;
			if (str2 == null) {
				// As with success, a server message wins over the fallback string.
				str2 = contactUsActivity.getString(R.string.msg_error_api_call);
				Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.msg_error_api_call)");
			}
			appUtils.handleApiError(contactUsActivity, i2, str2);
			return;
		}
		contactUsActivity.handleApiError(apiResult.error);
	}
}
