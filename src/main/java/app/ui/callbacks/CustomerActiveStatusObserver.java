package app.ui.callbacks;

import android.app.Dialog;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import com.velrevo.model.CustomerResponse;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

// Observes the customer API response
public final class CustomerActiveStatusObserver implements Observer {

    public final CustomerDetailsActivity activity;

    public CustomerActiveStatusObserver(CustomerDetailsActivity customerDetailsActivity) {
        this.activity = customerDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CustomerDetailsActivity customerDetailsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        // Loading dialog is closed first on every path, success or failure, so it never outlives
        // the request.
        Intrinsics.checkNotNullParameter(customerDetailsActivity, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        // Null data means the call itself failed; the transport error goes to the activity's
        // handler and response codes are not examined.
        if (apiResult.data == null) {
            customerDetailsActivity.handleApiError(apiResult.error);
            return;
        }
        Integer code = ((CustomerResponse) apiResult.data).responseCode;
        // Only code 200 counts as success; a null code falls through to the error path.
        if (code != null && code.intValue() == 200) {
            AppUtils appUtils = AppUtils.INSTANCE;
            CustomerResponse customerResponse2 = (CustomerResponse) apiResult.data;
            // On success the server's message is shown and confirming closes the activity.
            appUtils.showConfirmDialog(customerDetailsActivity, customerDetailsActivity.getString(R.string.app_name), customerDetailsActivity.getString(R.string.btn_ok), customerResponse2 == null ? null : customerResponse2.responseMessage, new CloseActivityAction(customerDetailsActivity));
            return;
        }
        AppUtils appUtils2 = AppUtils.INSTANCE;
        CustomerResponse customerResponse3 = (CustomerResponse) apiResult.data;
        Integer num = customerResponse3 == null ? null : customerResponse3.responseCode;
        // A missing response code is passed on as -1, and a missing message becomes the generic
        // API error text.
        int intValue = num == null ? -1 : num.intValue();
        CustomerResponse customerResponse4 = (CustomerResponse) apiResult.data;
        String str = customerResponse4 == null ? null : customerResponse4.responseMessage;
        if (str == null) {
            str = customerDetailsActivity.getString(R.string.msg_error_api_call);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
        }
        appUtils2.handleApiError(customerDetailsActivity, intValue, str);
    }
}
