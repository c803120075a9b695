/*
 * Handles the API result that follows finishing the tutorial in TutorialActivity. Any progress
 * dialog that is showing is dismissed, and its shared reference cleared, before the result is
 * examined. A 200 response logs the tutorial_complete event, saves the returned user, opens
 * WelcomeUserActivity and closes the activity stack. A non-200 response goes to
 * AppUtils.handleApiError, and a result without data goes to the activity's own error handler.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.TutorialActivity;
import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;

public final
class TutorialObserver implements Observer {
    public final TutorialActivity activity;

    @Override
    public final void onChanged(Object t) {
        TutorialActivity tmp0 = this.activity;
        ApiResult resource0 = (ApiResult) t;
        Dialog dialog0 = LoadingDialogManager.progressDialog;
        // A dialog that exists but is not showing is left in place and its reference kept.
        if (dialog0 != null && dialog0.isShowing()) {
            Dialog dialog1 = LoadingDialogManager.progressDialog;
            if (dialog1 != null) {
                dialog1.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object t1 = resource0.data;
        if (t1 != null) {
            Integer j = ((UserResponse) t1).responseCode;
            if (j != null && j.intValue() == 200) {
                tmp0.trackScreenEvent("tutorial_screen", "tutorial_complete", true);
                BaseViewModel viewModel0 = tmp0.getViewModel();
                UserResponse userResponse0 = (UserResponse) resource0.data;
                User user0 = null;
                if (userResponse0 != null) {
                    UserResponseResponseData userResponseResponseData0 = userResponse0.responseData;
                    if (userResponseResponseData0 != null) {
                        user0 = userResponseResponseData0.user;
                    }
                }
                // The saved user is null when the response has no response data.
                viewModel0.saveUser(user0);
                tmp0.startActivity(new Intent(tmp0, WelcomeUserActivity.class));
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, so Back cannot return to the tutorial.
                tmp0.finishAffinity();
            }
            else {
                AppUtils instance0 = AppUtils.INSTANCE;
                UserResponse userResponse1 = (UserResponse) resource0.data;
                // The code is -1 when missing, and the message falls back to the generic API-error
                // string when null.
                int k = -1;
                if (userResponse1 != null) {
                    Integer code = userResponse1.responseCode;
                    if (code != null) {
                        k = code;
                    }
                }
                String s = null;
                UserResponse userResponse2 = (UserResponse) resource0.data;
                if (userResponse2 != null) {
                    s = userResponse2.responseMessage;
                }
                if (s == null) {
                    s = tmp0.getString(R.string.msg_error_api_call);
                }
                instance0.handleApiError(tmp0, k, s);
            }
        }
        else {
            tmp0.handleApiError(resource0.error);
        }
    }

    public TutorialObserver(TutorialActivity tutorialActivity0) {
        this.activity = tutorialActivity0;
    }
}
