/*
 * Handles the result of the user update sent after a currency is chosen at a given list position.
 * It first closes any visible progress dialog held in LoadingDialogManager's static field. On a
 * 200 response it saves the returned user through the view model. It then finishes the activity
 * with RESULT_OK and the chosen currency as an extra. Other codes go to AppUtils.handleApiError
 * with code and message, and a result without data goes to the activity's error handler.
 */
package app.settings.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity;

public final class SelectCurrencyObserver implements Observer {
    /**
     * Index into the activity's currencies list, fixed when the observer is created. On success it
     * is read with get, so it must still be in range for that list when the result arrives.
     */
    public final int position;
    public final SelectCurrencyActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SelectCurrencyActivity selectCurrencyActivity =
                activity;
        int selectedPosition = position;
        final ApiResult apiResult =
                (ApiResult) obj;
        int flags
                = SelectCurrencyActivity.defaultFlags;
        // The static reference is set to null after dismissing, so later checks elsewhere see no
        // dialog.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null)
                dialog.dismiss();
            LoadingDialogManager.progressDialog = null;
        }
        if (apiResult.data != null) {
            boolean success = false;
            Integer responseCode = ((UserResponse) apiResult.data).responseCode;
            // Only an exact 200 is success; a null code falls through to the error path.
            if (responseCode != null && responseCode.intValue() == 200) {
                success = true;
            }
            if (success) {
                Intent intent = new Intent();
                // The currency is taken from the list at the stored position, not from the server
                // response.
                intent.putExtra("select_currency", selectCurrencyActivity.currencies.get(selectedPosition));
                BaseViewModel viewModel = selectCurrencyActivity.getViewModel();
                UserResponse userResponse = (UserResponse) apiResult.data;
                User user = null;
                if (userResponse != null) {
                    UserResponseResponseData userResponseResponseData = userResponse.responseData;
                    if (userResponseResponseData != null) {
                        user = userResponseResponseData.user;
                    }
                }
                // saveUser receives null when the response has no response data or no user.
                viewModel.saveUser(user);
                // With RESULT_OK the caller reads the
                // "select_currency" extra.
                selectCurrencyActivity.setResult(Activity.RESULT_OK, intent);
                selectCurrencyActivity.finish();
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            UserResponse userResponse2 = (UserResponse) apiResult.data;
            // -1 is reported when the response carries no code.
            int intValue = -1;
            if (userResponse2 != null) {
                Integer errorCode = userResponse2.responseCode;
                if (errorCode != null) {
                    intValue = errorCode;
                }
            }
            UserResponse userResponse3 = (UserResponse) apiResult.data;
            String message = userResponse3 == null ? null : userResponse3.responseMessage;
            // Falls back to the generic API error string when the server gives no message.
            if (message == null) {
                message = selectCurrencyActivity.getString(R.string.msg_error_api_call);
            }
            appUtils.handleApiError(selectCurrencyActivity, intValue, message);
            return;
        }
        // With no data at all, the result's error object is passed to the activity unchanged.
        selectCurrencyActivity.handleApiError(apiResult.error);
    }

    public SelectCurrencyObserver(final SelectCurrencyActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }
}
