/*
 * Handles the result of a branch request on the payment methods screen. It first closes the shared
 * loading dialog held in LoadingDialogManager, then splits on the outcome. A response with code
 * 200 refreshes the list, marks the activity result as OK and asks the view model to reload the
 * branch by id. Any other response is reported through AppUtils with its code and message, and a
 * result with no data goes to the activity's own error handler with the attached error.
 */
package app.settings.listeners;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevo.model.SingleBranchResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;

import app.network.result.ApiResult;
import app.ui.binding.PaymentMethodsActivityBinding;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.settings.viewmodel.PaymentMethodsViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class BranchHeadResultObserver implements Observer {

    public final PaymentMethodsActivity activity;

    public BranchHeadResultObserver(PaymentMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        PaymentMethodsActivity paymentMethodsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(paymentMethodsActivity, "this$0");
        // The dialog is a static slot shared across screens; setting it to null after dismissal
        // lets the next request create a fresh one.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object t = apiResult.data;
        if (t != null) {
            Integer num = ((SingleBranchResponse) t).responseCode;
            // A null responseCode counts as failure, the same as any code other than 200.
            boolean z = num != null && num.intValue() == 200;
            if (z) {
                PaymentMethodsActivityBinding binding = paymentMethodsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = binding.methodsList.getAdapter();
                if (adapter != null) {
                    // notifyDataSetChanged redraws every row, because this handler has no record
                    // of which items changed.
                    adapter.notifyDataSetChanged();
                }
                // With RESULT_OK the caller learns that something changed even if
                // the user backs out later.
                paymentMethodsActivity.setResult(Activity.RESULT_OK);
                PaymentMethodsViewModel viewModel = paymentMethodsActivity.getViewModel();
                Objects.requireNonNull(viewModel);
                // The branch is fetched again after a successful change so that the view model can
                // publish the updated data.
                viewModel.getBranchById();
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            SingleBranchResponse branchHeadResponse = (SingleBranchResponse) apiResult.data;
            // -1 is passed when the response carries no code, so handleApiError always receives an
            // int.
            int intValue = -1;
            if (branchHeadResponse != null) {
                Integer num2 = branchHeadResponse.responseCode;
                if (num2 != null) {
                    intValue = num2;
                }
            }
            SingleBranchResponse branchHeadResponse2 = (SingleBranchResponse) apiResult.data;
            String str = branchHeadResponse2 == null ? null : branchHeadResponse2.responseMessage;
            // Without a server message the generic API error string is shown; for example, a 500
            // response with no message shows the msg_error_api_call text.
            if (str == null) {
                str = paymentMethodsActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(paymentMethodsActivity, intValue, str);
            return;
        }
        // With no data, the error object from the result is reported instead of a server code.
        paymentMethodsActivity.handleApiError(apiResult.error);
    }
}
