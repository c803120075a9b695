/*
 * Handles the result of a customer update call on the details screen. Missing data hands the error
 * to the activity. A 200 response code starts a job reload whose LiveData is observed by
 * CustomerResultFinishObserver, which closes the dialog and finishes the screen. Any other code
 * closes the progress dialog and reports the code and message. On success the progress dialog
 * stays open across the follow-up job request.
 */
package app.ui.callbacks;

import android.app.Dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity;

import app.base.BaseViewModel;
import app.network.callback.JobRepository;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerUpdateResultObserver implements Observer
{
    public final CustomerDetailsActivity activity;

    public CustomerUpdateResultObserver(CustomerDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object)
    {
        CustomerDetailsActivity activity1 = this.activity;
        ApiResult result = (ApiResult)object;

        Intrinsics.checkNotNullParameter(activity1, "this$0");
        // No data means the call failed, so the shared dialog is closed and reset before the
        // activity handles result.error.
        if (result.data == null)
        {
            if ((LoadingDialogManager.progressDialog != null)
                    && ((LoadingDialogManager.progressDialog.isShowing() ? 1 : 0) != 0))
            {
                Dialog dialog2 = LoadingDialogManager.progressDialog;
                if (dialog2 != null)
                {
                    dialog2.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
            Exception exception = result.error;
            activity1.handleApiError(exception);
            return;
        }
        else
        {
            if (result.data != null && ((SuccessModel)result.data).responseCode == 200)
            {
                BaseViewModel baseViewModel = activity1.getViewModel();
                // The job timestamp falls back to the general timestamp and then to 0. For
                // example, with only general_timestamp stored as 500, the request gets 500.
                long dynamicParam = baseViewModel.getPreferences().getLong("job_timestamp",
                        baseViewModel.getPreferences().getLong("general_timestamp", 0L));
                JobRepository jobRepository = MyBaseApp.getInstance().getJobRepository();
                String token = baseViewModel.getPreferences().getString("user_authentication_token", "");
                // A timestamp whose int cast is 0 is sent as null and a missing token as an empty
                // string, and the last argument is always -1.
                LiveData liveData = jobRepository.getJobs(token == null ? "" : token,
                        (int)dynamicParam != 0 ?
                    dynamicParam : null, -1);
                // The activity is the lifecycle owner, so this observer is removed once the
                // activity is destroyed.
                liveData.observe(activity1, new CustomerResultFinishObserver(activity1));
            }
            else
            {
                if (LoadingDialogManager.progressDialog != null && ((LoadingDialogManager.progressDialog.isShowing()? 1: 0) != 0))
                {
                    Dialog dialog3 = LoadingDialogManager.progressDialog;
                    if (dialog3 != null)
                    {
                        dialog3.dismiss();
                    }
                    LoadingDialogManager.progressDialog = null;
                }
                //there is an error in the call
                SuccessModel response = (SuccessModel)result.data;
                // A missing response becomes code -1, and a missing message falls back to the
                // generic API error string.
                AppUtils.INSTANCE.handleApiError(activity1, response == null
                        ? -1 : response.responseCode, response == null || response.responseMessage ==
                        null ? activity1.getString(R.string.msg_error_api_call) : response.responseMessage);
            }

        }
    }
}
