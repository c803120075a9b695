/*
 * Reacts to each ApiResult for a branch request on the payment methods screen. It closes the
 * shared loading dialog first, then branches on the result. A payload with code 200 redraws the
 * methods list and sets RESULT_OK. A payload with any other code is reported through
 * AppUtils.handleApiError. A result without a payload hands its error to the activity. Unlike the
 * branch-head observer, success here triggers no reload from the view model.
 */
package app.settings.listeners;

import android.app.Activity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevo.model.BranchResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;

import app.network.result.ApiResult;
import app.ui.binding.PaymentMethodsActivityBinding;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for branch data changes.
 * Handles loading state, error handling and list refresh.
 */
public final class BranchResponseObserver implements Observer {
    public final PaymentMethodsActivity activity;

    public BranchResponseObserver(PaymentMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result1) {
        ApiResult result = (ApiResult) result1;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The static progressDialog is dismissed and nulled only while it is showing; this runs
        // before the result is inspected, so the dialog closes on success and on failure alike.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
            if (LoadingDialogManager.progressDialog != null) {
                LoadingDialogManager.progressDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object result2 = result.data;
        if (result2 != null) {
            BranchResponse branchResponse = (BranchResponse) result2;
            // A null responseCode counts as failure, the same as any code other than 200.
            if (branchResponse.responseCode != null && branchResponse.responseCode.intValue() == 200) {
                // Success - refresh list
                PaymentMethodsActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With no adapter attached, the refresh is skipped and the result code is still
                // set.
                RecyclerView.Adapter adapter = binding.methodsList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // RESULT_OK is delivered to whichever activity started this screen for a result
                // once the screen finishes.
                activity.setResult(Activity.RESULT_OK);
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                BranchResponse data = (BranchResponse) result.data;
                // For example, code 404 is passed as 404, and a missing responseCode is passed as
                // -1.
                int errorCode = data != null && data.responseCode != null ? data.responseCode : -1;
                BranchResponse data2 = (BranchResponse) result.data;
                String message = data2 != null ? data2.responseMessage : null;
                // When there is no server message, the generic API-error string resource is used
                // instead.
                if (message == null) {
                    String string = activity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
                    message = string;
                }
                appUtils.handleApiError(activity, errorCode, message);
            }
        } else {
            // A result without data goes to the activity's handler with its error field.
            activity.handleApiError(result.error);
        }
    }
}
