/*
 * Handles the response to saving a property on the add-property screen. On a 200 code it opens the
 * shared alert and fills it with an updated or added title and message. It also attaches a
 * PropertySavedResultAction that holds the activity and the result. Other codes go to the app-wide
 * error handler, and a missing body goes to the activity's own handler.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.velrevo.model.PropertyResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.AddPropertyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PropertySaveResultObserver implements Observer
{
    public final AddPropertyActivity activity;

    public PropertySaveResultObserver(AddPropertyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object)
    {
        AddPropertyActivity activity1 = this.activity;
        ApiResult result = (ApiResult)object;

        Intrinsics.checkNotNullParameter(activity1, "this$0");
        // Turns Save on again (Save turned it off for the request) and then dismisses the progress
        // dialog, before any result branch runs.
        activity1.getViewModel().getEnabled().setValue(true);
        LoadingDialogManager.INSTANCE.dismissProgress();

        if (result.data != null)
        {
            Integer responseCode = ((PropertyResponse)result.data).responseCode;
            // The code is a nullable Integer, so a null code counts as failure instead of being
            // unboxed, and only exactly 200 counts as success.
            if (responseCode != null && responseCode == 200)
            {
                //successful call
                LoadingDialogManager.INSTANCE.showAlert(activity1);
                String title;
                String message;
                // mEnabled equal to true picks the updated title with an empty message, while
                // false or null picks the added title and its message.
                if (Intrinsics.areEqual(activity1.binding.mEnabled, true))
                {
                    title = activity1.getString(R.string.title_address_updated);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_address_updated)");
                    message = "";
                    LoadingDialogManager.INSTANCE.updateAlert(title, message, new PropertySavedResultAction(activity1, result));
                }
                else
                {
                    title = activity1.getString(R.string.title_address_added);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_address_added)");
                    message = activity1.getString(R.string.msg_address_added);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_address_added)");
                    LoadingDialogManager.INSTANCE.updateAlert(title, message, new PropertySavedResultAction(activity1, result));

                }
                // Returning here keeps the success path from reaching the error handler below.
                return;
            }
            //there is an error in the call
            PropertyResponse response = (PropertyResponse)result.data;
            // A missing code becomes -1, and a missing message becomes the generic API error
            // string.
            AppUtils.INSTANCE.handleApiError(activity1, response.responseCode != null ? response.responseCode : -1, response.responseMessage != null ? response.responseMessage : activity1.getString(R.string.msg_error_api_call));
        }
        else
        {
            // No body means the request failed, so its error is passed to the activity.
            activity1.handleApiError(result.error);
        }
    }
}
