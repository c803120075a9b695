/*
 * Handles an ApiResult carrying a ContractResponse for the contract details screen. It first
 * closes any loading dialog held in LoadingDialogManager's static field and then branches. A code
 * of 200 shows a confirm dialog with the server message, whose OK action is a FinishAction on the
 * activity. Any other code goes to AppUtils.handleApiError, and a result with no data goes to the
 * activity's own handleApiError with the result's error.
 */
package app.contract.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.ContractResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity;

import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.network.result.ApiResult;

public final class ContractDetailsObserver implements Observer {

    public final ContractDetailsActivity activity;

    public ContractDetailsObserver(ContractDetailsActivity contractDetailsActivity) {
        this.activity = contractDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ContractDetailsActivity contractDetailsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        // After dismissing, the shared field is set to null so later checks see no dialog; a
        // dialog that exists but is not showing is left as it is.
        Dialog dialog = LoadingDialogManager.progressDialog;
        String str = null;
        if (dialog != null && dialog.isShowing()) {
            Dialog currentDialog = LoadingDialogManager.progressDialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        if (data != null) {
            ContractResponse contractResponse = (ContractResponse) data;
            // A null responseCode counts as failure, the same as any code other than 200.
            boolean isSuccess = contractResponse.responseCode != null && contractResponse.responseCode.intValue() == 200;
            AppUtils appUtils = AppUtils.INSTANCE;
            if (isSuccess) {
                ContractResponse successResponse = (ContractResponse) apiResult.data;
                if (successResponse != null) {
                    str = successResponse.responseMessage;
                }
                // The success message is taken straight from the response, without the fallback
                // string used on the error path.
                appUtils.showConfirmDialog(contractDetailsActivity, contractDetailsActivity.getString(R.string.app_name), contractDetailsActivity.getString(R.string.btn_ok), str, new FinishAction(contractDetailsActivity));
                return;
            }
            ContractResponse codeResponse = (ContractResponse) apiResult.data;
            // A response with code 404 passes 404 on, while a null code passes -1.
            int responseCode = codeResponse == null || codeResponse.responseCode == null ? -1 : codeResponse.responseCode.intValue();
            ContractResponse messageResponse = (ContractResponse) apiResult.data;
            if (messageResponse != null) {
                str = messageResponse.responseMessage;
            }
            // When the server sent no message, the generic API error string is used instead.
            if (str == null) {
                str = contractDetailsActivity.getString(R.string.msg_error_api_call);
            }
            appUtils.handleApiError(contractDetailsActivity, responseCode, str);
            return;
        }
        contractDetailsActivity.handleApiError(apiResult.error);
    }
}
