package app.job.callbacks;

import android.app.Dialog;
import android.content.Intent;

import com.velrevo.model.JobResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobNotesActivity;
import field.service.schedule.management.software.job.ui.SignatureActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the notes-save result: it closes the progress dialog first and then either leaves the
 * screen or reports the error.
 */
public final class JobNotesSaveObserver implements Observer {
    public final JobNotesActivity activity;

    public JobNotesSaveObserver(JobNotesActivity jobNotesActivity) {
        this.activity = jobNotesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num;
        JobNotesActivity activity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog progressDialog = LoadingDialogManager.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        if (apiResult.data != null) {
            Integer responseCode = ((JobResponse) apiResult.data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                // Launch mode 1 just closes the screen. Any other mode moves on to the signature
                // step.
                if (activity.getViewModel().getSelectedIndex() == 1) {
                    activity.finish();
                } else {
                    // Marks the job's signature step as reached in preferences before the signature
                    // screen opens.
                    PreferenceUtils.save(activity.getViewModel().getPreferences(), activity.getViewModel().getCustomerId() + "job_notes_signature_steps", 1);
                    activity.logScreenEvent(EventNames.INSTANCE.getStaffFinishJob().getValue());
                    Intent intent = new Intent(activity, SignatureActivity.class);
                    // The job id is passed on so the signature screen can act on the same job.
                    intent.putExtra("job_id", activity.getViewModel().getCustomerId());
                    activity.startActivity(intent);
                    // Finishing after startActivity removes the notes screen from the back stack.
                    activity.finish();
                }
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            JobResponse jobResponse = (JobResponse) apiResult.data;
            if (jobResponse == null || (num = jobResponse.responseCode) == null) {
                // -1 is reported when the response has no code.
                num = -1;
            }
            JobResponse jobResponse2 = (JobResponse) apiResult.data;
            String str = jobResponse2 == null ? null : jobResponse2.responseMessage;
            if (str == null) {
                str = activity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(activity, num.intValue(), str);
            return;
        }
        // Null data means the transport failed, so the error object is handled instead.
        activity.handleApiError(apiResult.error);
    }
}
