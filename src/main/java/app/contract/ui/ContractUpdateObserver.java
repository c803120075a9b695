/*
 * Handles the result of saving contract billing changes. Before it looks at the result, it logs
 * the contract-updated event, sets the view model's enabled LiveData to TRUE and dismisses the
 * progress dialog, so these steps run on every outcome. A response code of 200 shows an alert
 * titled with the contract-updated string and carrying a SaveContractBillingsAction. Any other
 * code goes to AppUtils.handleApiError, and a result without data goes to the activity's
 * handleApiError.
 */
package app.contract.ui;

import androidx.lifecycle.Observer;

import com.velrevo.model.ContractResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity;

import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.network.result.ApiResult;

public final class ContractUpdateObserver implements Observer {

    public final EditContractBillingActivity activity;

    public ContractUpdateObserver(EditContractBillingActivity editContractBillingActivity) {
        this.activity = editContractBillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EditContractBillingActivity editContractBillingActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        // The event is logged before the outcome is checked, so failed saves are logged under the
        // same event name as successful ones.
        editContractBillingActivity.logScreenEvent(EventNames.contractUpdated.getValue());
        editContractBillingActivity.getEditContractBillingViewModel().getEnabledLiveData().setValue(Boolean.TRUE);
        LoadingDialogManager.INSTANCE.dismissProgress();
        Object data = apiResult.data;
        if (data != null) {
            ContractResponse contractResponse = (ContractResponse) data;
            // A null code or any code other than 200 is treated as failure.
            if (contractResponse.responseCode == null || contractResponse.responseCode.intValue() != 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                ContractResponse codeResponse = (ContractResponse) apiResult.data;
                // A response with responseCode 500 passes 500 on, while a null code passes -1; a
                // missing message falls back to the generic API error string.
                int responseCode = codeResponse == null || codeResponse.responseCode == null ? -1 : codeResponse.responseCode.intValue();
                ContractResponse messageResponse = (ContractResponse) apiResult.data;
                String message = messageResponse != null ? messageResponse.responseMessage : null;
                if (message == null) {
                    message = editContractBillingActivity.getString(R.string.msg_error_api_call);
                }
                appUtils.handleApiError(editContractBillingActivity, responseCode, message);
                return;
            }
            // The alert is shown first and then given its title, an empty message and the
            // SaveContractBillingsAction as its action.
            LoadingDialogManager.INSTANCE.showAlert(editContractBillingActivity);
            LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
            String string = editContractBillingActivity.getString(R.string.dialog_title_contract_updated);
            loadingDialogManager.updateAlert(string, "", new SaveContractBillingsAction(editContractBillingActivity));
            return;
        }
        editContractBillingActivity.handleApiError(apiResult.error);
    }
}
