/*
 * Decides whether the fragment's second text view is shown for the observed job. The decision uses
 * the job's status, the current user's role and the job type, and the fragment's binding must be
 * set.
 */
package app.job.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velrevo.model.User;

import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import app.ui.binding.EmployeeListBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JobStatusVisibilityObserver implements Observer {
    public final JobVisitsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        JobVisitsFragment fragment = this.fragment;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EmployeeListBinding binding = fragment.binding;
        if (binding != null) {
            TextView textTwo = binding.textTwo;
            JobEntity job;
            Integer status = (jobWithCustomerModel == null || (job = jobWithCustomerModel.jobEntity) == null) ? null : job.status;
            int visibility = View.VISIBLE;
            // A missing status counts as 1. Status 6 or higher hides the view unless it is exactly
            // 11. For example, status 8 hides it, while 11 or 3 go on to the role check.
            if ((status == null ? 1 : status) >= 6) {
                Integer currentStatus = (jobWithCustomerModel == null || (job = jobWithCustomerModel.jobEntity) == null) ? null : job.status;
                if ((currentStatus == null ? 1 : currentStatus) != 11) {
                    textTwo.setVisibility(View.GONE);
                    return;
                }
            }
            User user = fragment.getViewModel().user;
            // Staff users never see the view. For any other role, including a null user, it stays
            // visible only when jobType is 0; a missing jobType counts as -1 and hides it.
            if (!StringsKt.equals(user != null ? user.role : null, "staff", false)) {
                Integer visitFlag = (jobWithCustomerModel == null || (job = jobWithCustomerModel.jobEntity) == null) ? null : job.jobType;
                if ((visitFlag == null ? -1 : visitFlag) != 0) {
                    visibility = View.GONE;
                }
            } else {
                visibility = View.GONE;
            }
            textTwo.setVisibility(visibility);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public JobStatusVisibilityObserver(JobVisitsFragment jobVisitsFragment) {
        this.fragment = jobVisitsFragment;
    }
}
