/*
 * Handles the result of a branch API call on the branch list screen. It first closes the shared
 * loading dialog. A response with code 200 shows its message as a toast, any other code goes to
 * AppUtils.handleApiError with that code and a message, and a result with no data goes to the
 * activity's own handleApiError with the result's error.
 */
package app.settings.listeners;

import android.app.Dialog;

import com.velrevo.model.SingleBranchResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.BranchListActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BranchListObserver implements Observer {
    public final BranchListActivity activity;

    public BranchListObserver(BranchListActivity branchListActivity) {
        this.activity = branchListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BranchListActivity branchListActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(branchListActivity, "this$0");
        String str = null;
        // The progress dialog is a static field in LoadingDialogManager, so it is shared between
        // screens; it is dismissed and then set to null so no stale dialog is kept.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        if (data != null) {
            Integer num = ((SingleBranchResponse) data).responseCode;
            // A null responseCode counts as a failure, the same as any value other than 200.
            if (num != null && num.intValue() == 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                SingleBranchResponse singleBranchResponse = (SingleBranchResponse) apiResult.data;
                // A missing message falls back to an empty string, so the toast shows a blank
                // text.
                String str2 = "";
                if (!(singleBranchResponse == null || (str = singleBranchResponse.responseMessage) == null)) {
                    str2 = str;
                }
                appUtils.showToast(branchListActivity, str2);
            } else {
                AppUtils appUtils2 = AppUtils.INSTANCE;
                SingleBranchResponse singleBranchResponse2 = (SingleBranchResponse) apiResult.data;
                Integer code = singleBranchResponse2 == null ? null : singleBranchResponse2.responseCode;
                // A null code is passed on as -1.
                int intValue = code == null ? -1 : code.intValue();
                SingleBranchResponse singleBranchResponse3 = (SingleBranchResponse) apiResult.data;
                String string = singleBranchResponse3 == null ? null : singleBranchResponse3.responseMessage;
                // With no server message, the generic API error string is used instead.
                if (string == null) {
                    string = branchListActivity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
                }
                appUtils2.handleApiError(branchListActivity, intValue, string);
            }
        } else {
            // The result carries no data, so its error object is handed to the activity's handler.
            branchListActivity.handleApiError(apiResult.error);
        }
    }
}
