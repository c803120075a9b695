/*
 * Handles the confirm click of the "go for job" dialog. It dismisses the dialog, logs the
 * go-for-job screen event, and starts ActiveJobStepsActivity for a result. The current job's id is
 * passed along. A two-step job also gets job_status 3.
 */
package app.job.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util2.EventNames;

import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.ActiveJobStepsActivity;
import field.service.schedule.management.software.job.ui.GoForJobActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GoForJobClickListener implements View.OnClickListener {
    public final GoForJobActivity activity;
    public final AlertDialog dialog;

    public GoForJobClickListener(AlertDialog alertDialog, GoForJobActivity goForJobActivity) {
        this.dialog = alertDialog;
        this.activity = goForJobActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final AlertDialog alertDialog = this.dialog;
        final GoForJobActivity goForJobActivity = this.activity;
        Intrinsics.checkNotNullParameter(alertDialog, "$adb");
        Intrinsics.checkNotNullParameter(goForJobActivity, "this$0");
        alertDialog.dismiss();
        goForJobActivity.logScreenEvent(EventNames.INSTANCE.getGoForJob().getValue());
        Intent intent = new Intent(goForJobActivity, ActiveJobStepsActivity.class);
        JobWithCustomerModel value = (JobWithCustomerModel) goForJobActivity.getViewModel().getJobLiveData().getValue();
        // Stays null when no job is loaded. Since jobId is an Integer, putExtra binds to the
        // Serializable overload, so null is stored and never unboxed.
        Integer jobId = null;
        if (value != null) {
            JobEntity job = value.jobEntity;
            if (job != null) {
                jobId = job.id;
            }
        }
        intent.putExtra("job_id", jobId);
        JobWithCustomerModel value2 = (JobWithCustomerModel) goForJobActivity.getViewModel().getJobLiveData().getValue();
        boolean flagged = false;
        if (value2 != null) {
            JobEntity job2 = value2.jobEntity;
            if (job2 != null) {
                // areEqual against Boolean.TRUE treats a null isTwoSteps as false, so only an
                // explicit true adds the status extra.
                flagged = Intrinsics.areEqual(job2.isTwoSteps, Boolean.TRUE);
            }
        }
        if (flagged) {
            intent.putExtra("job_status", 3);
        }
        // The result comes back through the activity's resultCallback, not through
        // onActivityResult.
        goForJobActivity.launchForResult(intent, goForJobActivity.resultCallback);
    }
}
