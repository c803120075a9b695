/*
 * Handles a JobResponse result for CustomerFragment. It closes the shared progress dialog,
 * refreshes the fragment on code 200, reports any other code through AppUtils.handleApiError, and
 * passes a result without data to the fragment's showErrorMessage. On success the fragment stays
 * on screen and is only redrawn.
 */
package app.job.callbacks;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import com.velrevo.model.JobResponse;
import field.service.schedule.management.software.R;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentResponseObserver implements Observer {
    public final CustomerFragment fragment;

    public FragmentResponseObserver(CustomerFragment customerFragment) {
        this.fragment = customerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CustomerFragment customerFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(customerFragment, "this$0");
        Dialog progressDialog = LoadingDialogManager.progressDialog;
        // Only a showing dialog is dismissed and the static reference cleared; a hidden one stays
        // referenced.
        if (progressDialog != null && (progressDialog.isShowing() ? 1 : 0) != 0) {
            Dialog currentDialog = LoadingDialogManager.progressDialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        if (apiResult.data != null) {
            Integer responseCode = ((JobResponse) apiResult.data).responseCode;
            boolean isSuccess = false;
            // A null code is treated as failure, so it takes the error path with code -1.
            if (responseCode != null && responseCode.intValue() == 200) {
                isSuccess = true;
            }
            if (isSuccess) {
                customerFragment.refreshView();
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            // requireActivity throws IllegalStateException when the fragment is no longer attached
            // to an activity.
            FragmentActivity requireActivity = customerFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // A missing code becomes -1, and a missing message becomes the fragment's generic API
            // error string.
            appUtils.handleApiError(requireActivity, ((JobResponse) apiResult.data).responseCode != null ? ((JobResponse) apiResult.data).responseCode.intValue() : -1, ((JobResponse) apiResult.data).responseMessage != null ? ((JobResponse) apiResult.data).responseMessage : customerFragment.getString(R.string.msg_error_api_call));
            return;
        }
        customerFragment.showErrorMessage(apiResult.error);
    }
}
