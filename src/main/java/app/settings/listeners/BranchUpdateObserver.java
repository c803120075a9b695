/*
 * Handles the result of a branch-update request on the branch form. The loading dialog is
 * dismissed first. On a 200 response it logs the branchUpdate analytics event, copies the returned
 * branch's hasMoreBranches flag into the cached user's profile, saves that user, and shows a
 * "branch updated" alert carrying a CreateBranchFinishAction. Other response codes go to
 * AppUtils.handleApiError. A result with no body goes to the activity's own handler.
 */
package app.settings.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.Branch;
import com.velrevo.model.BranchHeadResponse;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import analytics.core.Analytics;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BranchUpdateObserver implements Observer {
    public final CreateNewBranchActivity activity;

    public BranchUpdateObserver(CreateNewBranchActivity createNewBranchActivity) {
        this.activity = createNewBranchActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CreateNewBranchActivity createNewBranchActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(createNewBranchActivity, "this$0");
        // Busy is set to TRUE for every result, before the outcome is checked, so it is the same
        // on success and on failure.
        createNewBranchActivity.getViewModel().getBusy().setValue(Boolean.TRUE);
        LoadingDialogManager.INSTANCE.dismissProgress();
        Object data = apiResult.data;
        if (data != null) {
            // A missing response code counts as failure. It reaches the error branch and is
            // reported there as -1.
            boolean z2 = ((BranchHeadResponse) data).responseCode != null && ((BranchHeadResponse) apiResult.data).responseCode.intValue() == 200;
            if (z2) {
                app.extensions.Analytics.logEvent(Analytics.instance, EventNames.branchUpdate.getValue(), null);
                UserProfileResponse userProfileResponse = null;
                User user = createNewBranchActivity.getViewModel().user;
                if (user != null) {
                    userProfileResponse = user.userProfile;
                }
                // The flag is written only when the user and its profile both exist. If the
                // response carries no responseData, hasMoreBranches becomes null rather than
                // keeping its old value.
                if (userProfileResponse != null) {
                    BranchHeadResponse updatedBranch = (BranchHeadResponse) apiResult.data;
                    Branch branch = updatedBranch == null ? null : updatedBranch.responseData;
                    userProfileResponse.hasMoreBranches = branch == null ? null : branch.hasMoreBranches;
                }
                // The user is saved whether or not its profile was updated, including when the
                // user itself is null.
                createNewBranchActivity.getViewModel().saveUser(createNewBranchActivity.getViewModel().user);
                LoadingDialogManager.INSTANCE.showAlert(createNewBranchActivity);
                String string = createNewBranchActivity.getString(R.string.dialog_title_branch_updated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_title_branch_updated)");
                // The empty message string leaves the alert showing only its title. The finish
                // action is handed to the alert rather than run here.
                LoadingDialogManager.INSTANCE.updateAlert(string, "", new CreateBranchFinishAction(createNewBranchActivity));
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            BranchHeadResponse branchHeadResponse = (BranchHeadResponse) apiResult.data;
            Integer responseCode = branchHeadResponse == null ? null : branchHeadResponse.responseCode;
            // Worked example: a null code becomes -1; a 409 with no message passes 409 together
            // with the generic msg_error_api_call text.
            int intValue = responseCode == null ? -1 : responseCode;
            BranchHeadResponse branchHeadResponse2 = (BranchHeadResponse) apiResult.data;
            String responseMessage = branchHeadResponse2 == null ? null : branchHeadResponse2.responseMessage;
            if (responseMessage == null) {
                responseMessage = createNewBranchActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(responseMessage, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(createNewBranchActivity, intValue, responseMessage);
            return;
        }
        // A null data field means the request produced no body, so only apiResult.error is
        // reported.
        createNewBranchActivity.handleApiError(apiResult.error);
    }
}
