/*
 * Handles the result of a branch head update for the profile screen. It first dismisses the
 * progress dialog. A response code of 200 logs an analytics event and shows a completion alert
 * whose action is bound to the activity. Any other code is reported through AppUtils with the
 * server's code and message. A result with no data hands its error to the activity.
 */
package app.settings.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.BranchHeadResponse;

import app.extensions.Analytics;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity;

public final class BranchHeadObserver implements Observer {
    public final BranchHeadProfileActivity activity;

    @Override
    public final void onChanged(Object o) {
        BranchHeadProfileActivity branchHeadProfileActivity =
                activity;
        ApiResult apiResult2 =
                (ApiResult) o;
        branchHeadProfileActivity.getViewModel().getLoadingLiveData().setValue(Boolean.TRUE);
        LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
        // Dismissing before any branch means every outcome, success or failure, clears the
        // progress dialog.
        loadingDialogManager.dismissProgress();
        String message = null;
        // Null data is the failure case that skips to the activity's own handler at the end.
        if (apiResult2.data != null) {
            boolean success = false;
            Integer responseCode = ((BranchHeadResponse) apiResult2.data).responseCode;
            // Only a code of exactly 200 counts as success; a null code is treated as failure.
            if (responseCode != null && responseCode.intValue() == 200) {
                success = true;
            }
            if (success) {
                Analytics.logEvent(analytics.core.Analytics.instance, EventNames.branchHeadUpdate.getValue(), null);
                loadingDialogManager.showAlert(branchHeadProfileActivity);
                String string = branchHeadProfileActivity.getString(R.string.dialog_title_branch_head_updated);
                loadingDialogManager.updateAlert(string, "", new BranchHeadFinishAction(branchHeadProfileActivity));
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            BranchHeadResponse branchHeadResponse2 = (BranchHeadResponse) apiResult2.data;
            // Data is non-null on this path, so -1 is passed only when the response carries no
            // code.
            int intValue = -1;
            if (branchHeadResponse2 != null) {
                Integer errorCode = branchHeadResponse2.responseCode;
                if (errorCode != null) {
                    intValue = errorCode;
                }
            }
            BranchHeadResponse branchHeadResponse3 = (BranchHeadResponse) apiResult2.data;
            if (branchHeadResponse3 != null) {
                message = branchHeadResponse3.responseMessage;
            }
            // If the server sends no message, the generic API error string is shown instead.
            if (message == null) {
                message = branchHeadProfileActivity.getString(R.string.msg_error_api_call);
            }
            appUtils.handleApiError(branchHeadProfileActivity, intValue, message);
            return;
        }
        // Reached only when the result has no data; the error object goes to the activity
        // unchanged.
        branchHeadProfileActivity.handleApiError(apiResult2.error);
    }

    public BranchHeadObserver(final BranchHeadProfileActivity activity) {
        this.activity = activity;
    }
}
