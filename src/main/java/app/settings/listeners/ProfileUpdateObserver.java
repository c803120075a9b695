package app.settings.listeners;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.UserResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the result of saving the business profile.
 */
public final class ProfileUpdateObserver implements Observer {

    public final EditBusinessProfileActivity activity;

    /**
     * @param activity the activity that receives the result
     */
    public ProfileUpdateObserver(EditBusinessProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * This method handles the result of an attempt to update the user's profile. It provides feedback to the user through dialogs and updates the UI accordingly.
     *
     * @param result The result of the profile update operation, wrapped in an ApiResult object.
     */
    @Override
    public final void onChanged(Object result) {
        EditBusinessProfileActivity this_ = this.activity;

        ApiResult<UserResponse> result1 = (ApiResult<UserResponse>) result;

        Intrinsics.checkNotNullParameter(this_, "this$0");

        // The loading state is set and the progress dialog dismissed before any outcome, so a
        // spinner never stays over the result dialog.
        this_.getViewModel().getSaveEnabled().setValue(true);
        LoadingDialogManager.INSTANCE.dismissProgress();

        if (result1.data != null) {
            Integer valueOf = ((UserResponse) result1.data).responseCode;
            if (valueOf != null && valueOf == 200) {
                // On success the user is stored in the view model but not published to its
                // LiveData here.
                this_.getViewModel().user = (result1.data == null ? null : ((UserResponse) result1.data).responseData == null ? null : ((UserResponse) result1.data).responseData.user);

                // The alert is shown first, then its title and finish action are filled in.
                LoadingDialogManager.INSTANCE.showAlert(this_);
                LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
                String string = this_.getString(R.string.dialog_title_profile_updated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_title_profile_updated)");
                // the mask 2 leaves the second argument at its default value
                LoadingDialogManager.INSTANCE.updateAlert(string, "", new EditBusinessFinishAction(this_));
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                // -1 stands in when the response carries no code.
                int errorCode = -1;
                if (((UserResponse) result1.data) != null && ((UserResponse) result1.data).responseCode != null) {
                    errorCode = ((UserResponse) result1.data).responseCode;
                }

                String responseMessage = ((UserResponse) result1.data) == null ? null : ((UserResponse) result1.data).responseMessage;
                // A missing server message falls back to the generic API error text.
                if (responseMessage == null) {
                    String string2 = this_.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_error_api_call)");
                    responseMessage = string2;
                }

                appUtils.handleApiError(this_, errorCode, responseMessage);
            }

        } else {
            // Without data the activity reports the failure itself.
            this_.handleApiError(result1.error);
        }
    }
}
