/*
 * Reacts to each ApiResult for a branch-head request on the payment methods screen. It first
 * closes the shared loading dialog, then branches on the result. A payload with responseCode 200
 * redraws the methods list, sets RESULT_OK and asks the view model to reload the branch. A payload
 * with any other code goes to AppUtils.handleApiError with a code and a message. A result without
 * a payload passes its error to the activity's own handleApiError.
 */
package app.settings.listeners;

import android.app.Activity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevo.model.BranchHeadResponse;

import app.network.result.ApiResult;
import app.settings.model.PaymentBean;
import app.settings.viewmodel.PaymentMethodsViewModel;
import app.ui.binding.PaymentMethodsActivityBinding;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

/**
 * Observer for branch head data changes.
 * Handles loading state, error handling, data loading, and list refresh.
 */
public final class BranchHeadResponseObserver implements Observer {
    /**
     * Screen whose binding, view model and result code this observer updates.
     */
    public final PaymentMethodsActivity activity;

    public BranchHeadResponseObserver(PaymentMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result1) {
        ApiResult result = (ApiResult) result1;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The static progressDialog is dismissed and cleared whenever it is showing, so the
        // spinner closes on every outcome; a dialog that exists but is not showing is left in
        // place.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
            if (LoadingDialogManager.progressDialog != null) {
                LoadingDialogManager.progressDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object result2 = result.data;
        if (result2 != null) {
            BranchHeadResponse bhResp = (BranchHeadResponse) result2;
            // A null responseCode counts as failure, just like any code other than 200.
            if (bhResp.responseCode != null && bhResp.responseCode.intValue() == 200) {
                MutableLiveData<List<PaymentBean>> paymentItemsLiveData = activity.getViewModel().paymentItemsLiveData;
                PaymentMethodsActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // notifyDataSetChanged redraws every row from what the adapter currently holds; if
                // no adapter is attached yet, the list is left alone.
                RecyclerView.Adapter adapter = binding.methodsList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // RESULT_OK is what an activity that started this screen for a result receives
                // when the screen finishes.
                activity.setResult(Activity.RESULT_OK);
                PaymentMethodsViewModel viewModel = activity.getViewModel();
                Objects.requireNonNull(viewModel);
                // The branch is reloaded only after success, never for a failed response.
                viewModel.getBranchById();
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                BranchHeadResponse data = (BranchHeadResponse) result.data;
                // A payload with code 500 passes 500; one whose responseCode is null passes -1.
                int errorCode = data != null && data.responseCode != null ? data.responseCode : -1;
                BranchHeadResponse data2 = (BranchHeadResponse) result.data;
                String message = data2 != null ? data2.responseMessage : null;
                if (message == null) {
                    // When the server sent no message, the generic API-error string resource is
                    // used instead.
                    String string = activity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
                    message = string;
                }
                appUtils.handleApiError(activity, errorCode, message);
            }
        } else {
            // A result without data is routed through its error field to the activity's handler
            // rather than through AppUtils.
            activity.handleApiError(result.error);
        }
    }
}
