package app.settings.listeners;

import androidx.lifecycle.Observer;

import analytics.core.Analytics;

import com.velrevo.model.BranchHeadResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of the branch head create call for the given activity and ends the loading
 * state before looking at the result.
 */
public final class AddBranchHeadObserver implements Observer {
    public final BranchHeadProfileActivity activity;

    public AddBranchHeadObserver(BranchHeadProfileActivity branchHeadProfileActivity) {
        this.activity = branchHeadProfileActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BranchHeadProfileActivity branchHeadProfileActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(branchHeadProfileActivity, "this$0");
        // Marks the call as done before any branching, so every outcome (success, server error or
        // transport error) clears the pending flag.
        branchHeadProfileActivity.getViewModel().getApiCallDone().setValue(Boolean.TRUE);
        LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
        loadingDialogManager.dismissProgress();
        if (apiResult.data != null) {
            Integer num = ((BranchHeadResponse) apiResult.data).responseCode;
            String str = null;
            // Only a response code of exactly 200 counts as success; a null code falls through to
            // the error path.
            if (num != null && num.intValue() == 200) {
                app.extensions.Analytics.logEvent(Analytics.instance, EventNames.branchHeadCreate.getValue());
                // The progress dialog is shown again only so updateAlert can turn it into the
                // success alert, whose callback receives the activity.
                loadingDialogManager.showProgress(branchHeadProfileActivity);
                String string = branchHeadProfileActivity.getString(R.string.dialog_title_branch_head_created);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialo…itle_branch_head_created)");
                LoadingDialogManager.INSTANCE.updateAlert(string, "", new BranchHeadFinishCallback(branchHeadProfileActivity));
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            BranchHeadResponse codeResponse = (BranchHeadResponse) apiResult.data;
            // -1 stands for a missing response code, so handleApiError always gets an int.
            int integerValue = -1;
            if (codeResponse != null) {
                Integer code = codeResponse.responseCode;
                if (code != null) {
                    integerValue = code;
                }
            }
            BranchHeadResponse messageResponse = (BranchHeadResponse) apiResult.data;
            if (messageResponse != null) {
                str = messageResponse.responseMessage;
            }
            // A null server message falls back to the generic API error string, so the user always
            // sees some text.
            if (str == null) {
                str = branchHeadProfileActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(branchHeadProfileActivity, integerValue, str);
            return;
        }
        // Null data means the call itself failed, so only the error object is passed on.
        branchHeadProfileActivity.handleApiError(apiResult.error);
    }
}
