/*
 * Handles the result of saving a customer on the create-or-edit screen. Every result first
 * re-enables saving and dismisses the progress dialog, then takes one of three paths. A response
 * with code 200 logs a create or update analytics event and shows a worded alert whose action is a
 * SaveCompleteAction. A response with any other code goes to AppUtils.handleApiError with that
 * code and message. A result with no data passes its error to the activity's own handleApiError.
 * Throughout, a view model selectedIndex of -1 marks a new customer and any other value an edit.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.velrevo.model.Customer;
import com.velrevo.model.CustomerResponse;
import com.velrevo.model.CustomerResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.network.result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CustomerSaveObserver implements Observer {
    public final CreateOrEditCustomerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        int actionLabel;
        CreateOrEditCustomerActivity createOrEditCustomerActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        CreateOrEditCustomerActivity.Companion companion = CreateOrEditCustomerActivity.Companion;
        Intrinsics.checkNotNullParameter(createOrEditCustomerActivity, "this$0");
        // Save is enabled again (the save tap disabled it) before the result is shown.
        createOrEditCustomerActivity.getViewModel().getEnabledLiveData().setValue(Boolean.TRUE);
        LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
        loadingDialogManager.dismissProgress();
        // data holds the parsed CustomerResponse; when it is null, only apiResult.error is left,
        // and that case is handled at the end.
        Object data = apiResult.data;
        if (data != null) {
            Integer responseCode = ((CustomerResponse) data).responseCode;
            // A null responseCode is treated like any non-200 code and goes to the error path.
            if (responseCode != null && responseCode.intValue() == 200) {
                Intrinsics.checkNotNullParameter("acmeApp_log_tag", "tag");
                Intrinsics.checkNotNullParameter("Create customer", "string");
                // The event name follows selectedIndex: -1 logs customerCreate, anything else logs
                // customerUpdate.
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, createOrEditCustomerActivity.getViewModel().selectedIndex == -1 ? EventNames.customerCreate.getValue() : EventNames.customerUpdate.getValue());
                CustomerResponse customerResponse = (CustomerResponse) apiResult.data;
                CustomerResponseResponseData responseData;
                Customer customerDetails;
                String firstName;
                // Any null link in the chain gives an empty first name, so the formatted name
                // never contains the text null.
                if (customerResponse == null || (responseData = customerResponse.responseData) == null
                        || (customerDetails = responseData.customerDetails) == null
                        || (firstName = customerDetails.firstName) == null) {
                    firstName = "";
                }
                String lastName = "";
                if (customerResponse != null) {
                    CustomerResponseResponseData responseData2 = customerResponse.responseData;
                    if (responseData2 != null) {
                        Customer customerDetails2 = responseData2.customerDetails;
                        if (customerDetails2 != null && customerDetails2.lastName != null) {
                            lastName = customerDetails2.lastName;
                        }
                    }
                }
                // Example: firstName Ann with an empty lastName gives "Ann " with a trailing
                // space; both empty give a single space.
                String format = String.format("%s %s", Arrays.copyOf(new Object[]{firstName, lastName}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                // The alert is shown with only the activity, and its title, message and completion
                // action are filled in afterwards by updateAlert.
                loadingDialogManager.showAlert(createOrEditCustomerActivity);
                if (createOrEditCustomerActivity.getViewModel().selectedIndex == -1) {
                    actionLabel = R.string.lbl_created;
                } else {
                    actionLabel = R.string.lbl_updated;
                }
                // One title resource serves both cases by taking the created or updated label as
                // its argument.
                String string = createOrEditCustomerActivity.getString(R.string.dialog_title_customer_created, createOrEditCustomerActivity.getString(actionLabel));
                Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026                        )");
                String string2 = createOrEditCustomerActivity.getViewModel().selectedIndex == -1 ? createOrEditCustomerActivity.getString(R.string.msg_customer_create, format) : createOrEditCustomerActivity.getString(R.string.msg_customer_update, format);
                Intrinsics.checkNotNullExpressionValue(string2, "if (createOrEditCustomer\u2026sg_customer_update, name)");
                loadingDialogManager.updateAlert(string, string2, new SaveCompleteAction(createOrEditCustomerActivity));
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            // code stays -1 when the response carries no code.
            int code = -1;
            CustomerResponse errorResponse = (CustomerResponse) apiResult.data;
            if (errorResponse != null) {
                Integer num = errorResponse.responseCode;
                if (num != null) {
                    code = num.intValue();
                }
            }
            CustomerResponse errorResponse2 = (CustomerResponse) apiResult.data;
            String message = errorResponse2 == null ? null : errorResponse2.responseMessage;
            // A missing server message falls back to the generic API error text.
            if (message == null) {
                message = createOrEditCustomerActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(createOrEditCustomerActivity, code, message);
            return;
        }
        // Reached only when the result has no data, so the exception itself decides what the user
        // sees.
        createOrEditCustomerActivity.handleApiError(apiResult.error);
    }

    public CustomerSaveObserver(CreateOrEditCustomerActivity createOrEditCustomerActivity) {
        this.activity = createOrEditCustomerActivity;
    }
}
