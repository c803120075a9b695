/*
 * Fills the cancel-job reason spinner from the result of a reason list API call. The list always
 * starts with the view model's default reason and adds the returned reasons on a 200 response.
 * Other codes and results without data are reported through the error handlers, but the spinner is
 * still rebuilt, holding only the default entry. A new adapter and a new
 * CancelReasonSelectionListener are installed on every emission.
 */
package app.job.callbacks;

import com.velrevo.model.Reason;
import com.velrevo.model.ReasonModel;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.ui.adapter.ReasonSpinnerAdapter;
import app.ui.binding.CancelJobBinding;
import app.util2.AppUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.CancelJobActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ReasonListObserver implements Observer {
    public final CancelJobActivity activity;

    public ReasonListObserver(CancelJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CancelJobActivity activity = this.activity;
        ApiResult result = (ApiResult) obj;
        // Built fresh on each call, so reasons from an earlier emission never carry over.
        ArrayList list = new ArrayList<>();
        list.add(activity.getViewModel().defaultReason);
        Object data = result.data;
        if (data != null) {
            Integer code = ((ReasonModel) data).responseCode;
            if (code != null && code.intValue() == 200) {
                ReasonModel response = (ReasonModel) result.data;
                List<Reason> reasons;
                if (response == null) {
                    reasons = null;
                } else {
                    reasons = response.responseData;
                }
                // A 200 without a reason list shows only the default.
                if (reasons != null) {
                    list.addAll(reasons);
                }
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                ReasonModel response = (ReasonModel) result.data;
                // A missing response code maps to -1 and a missing message to the generic API
                // error string before the shared handler is called.
                int errorCode = -1;
                if (response != null) {
                    Integer responseCode = response.responseCode;
                    if (responseCode != null) {
                        errorCode = responseCode;
                    }
                }
                ReasonModel errorResponse = (ReasonModel) result.data;
                String message;
                if (errorResponse == null) {
                    message = null;
                } else {
                    message = errorResponse.responseMessage;
                }
                if (message == null) {
                    message = activity.getString(R.string.msg_error_api_call);
                }
                appUtils.handleApiError(activity, errorCode, message);
            }
        } else {
            activity.handleApiError(result.error);
        }
        // The selection listener gets this same adapter, so both work from the list built above
        // with the default reason first.
        ReasonSpinnerAdapter adapter = new ReasonSpinnerAdapter(activity, list, 0);
        CancelJobBinding binding = activity.binding;
        // Each read of the binding throws if the activity has not assigned it yet, before the
        // spinner is touched.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.spinner.setAdapter(adapter);
        CancelJobBinding currentBinding = activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.spinner.setOnItemSelectedListener(new CancelReasonSelectionListener(activity, adapter));
    }
}
