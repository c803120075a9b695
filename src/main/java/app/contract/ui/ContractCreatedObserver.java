/*
 * Handles the result of a contract-creation request for ContractBillingActivity. Each result first
 * closes the shared progress dialog and sets the view model's loading value to true. A body with
 * response code 200 logs the contract-created event and opens an alert whose action leads to the
 * contract details. Any other body goes to AppUtils error handling with its code and message, and
 * a result with no body goes to the activity's own error handler.
 */
package app.contract.ui;

import androidx.lifecycle.Observer;

import com.velrevo.model.ContractResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.contract.ui.ContractBillingActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

public final class ContractCreatedObserver implements Observer {

    public final ContractBillingActivity activity;


    public ContractCreatedObserver(ContractBillingActivity contractBillingActivity) {
        this.activity = contractBillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ContractBillingActivity contractBillingActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        LoadingDialogManager managerVar = LoadingDialogManager.INSTANCE;
        managerVar.dismissProgress();
        // This runs before the branch, so success and every failure path leave loading set to
        // true.
        contractBillingActivity.getViewModel().getLoading().setValue(Boolean.TRUE);
        if (apiResult.data != null) {
            ContractResponse contractResponse = (ContractResponse) apiResult.data;
            boolean z = false;
            // Success needs a non-null body and a non-null code equal to 200; a 201, for example,
            // takes the error path.
            if (contractResponse != null && contractResponse.responseCode != null && contractResponse.responseCode.intValue() == 200) {
                z = true;
            }
            if (z) {
                contractBillingActivity.logScreenEvent(EventNames.contractCreated.getValue());
                // showAlert is called first, then updateAlert fills in the title, an empty message
                // and an action that receives both the activity and the whole result.
                managerVar.showAlert(contractBillingActivity);
                String string = contractBillingActivity.getString(R.string.dialog_title_contract_created);
                managerVar.updateAlert(string, "", new OpenContractDetailsAction(contractBillingActivity, apiResult));
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            ContractResponse contractResponse2 = (ContractResponse) apiResult.data;
            // -1 is passed when the body has no code, so the error handler always gets an int.
            int responseCode = -1;
            Integer code;
            if (!(contractResponse2 == null || (code = contractResponse2.responseCode) == null)) {
                responseCode = code;
            }
            ContractResponse contractResponse3 = (ContractResponse) apiResult.data;
            String str = contractResponse3 == null ? null : contractResponse3.responseMessage;
            // A body without a responseMessage falls back to the generic API-error string.
            if (str == null) {
                str = contractBillingActivity.getString(R.string.msg_error_api_call);
            }
            appUtils.handleApiError(contractBillingActivity, responseCode, str);
            return;
        }
        // With no body, the result's error object goes to the activity's handler instead.
        contractBillingActivity.handleApiError(apiResult.error);
    }
}
