/*
 * Observes the job-with-customer value for the job visits list. It republishes the value into the
 * view model's jobsLiveData. It then decides whether the binding's dateText is shown, based on the
 * job status, the current user's role and the team member count.
 */
package app.job.callbacks;

import android.view.View;
import android.widget.TextView;

import com.velrevo.model.User;

import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobVisitsListActivity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.binding.JobVisitsListBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JobVisitsObserver implements Observer {
    public final JobVisitsListActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        JobEntity jobEntity;
        JobVisitsListActivity this$0 = this.activity;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().getJobsLiveData().setValue(jobWithCustomerModel);
        JobVisitsListBinding jobVisitsListBinding = this$0.binding;
        Integer num = null;
        if (jobVisitsListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = jobVisitsListBinding.dateText;
        Integer jobStatus;
        // A missing model, entity or status counts as status 1.
        int status = (jobWithCustomerModel != null && (jobEntity = jobWithCustomerModel.jobEntity) != null && (jobStatus = jobEntity.status) != null) ? jobStatus : 1;
        // Statuses of 6 and above hide the view, except 11, which goes on to the role check.
        if (status >= 6) {
            if (jobWithCustomerModel != null && (jobEntity = jobWithCustomerModel.jobEntity) != null) {
                num = jobEntity.status;
            }
            if ((num == null ? 1 : num.intValue()) != 11) {
                textView.setVisibility(View.GONE);
                return;
            }
        }
        User user = this$0.getViewModel().currentUser;
        boolean z = false;
        // Only non-staff users see the view, and only for unassigned jobs
        if (!StringsKt.equals(user == null ? null : user.role, "staff", false)) {
            Integer assignCount;
            // A null teamMemberIds list maps to -1, so the view shows only for a list that exists
            // and is empty. For example, a non-staff user with status 11 and no members sees it,
            // while a staff user never does.
            if (((jobWithCustomerModel != null && (assignCount = jobWithCustomerModel.teamMemberIds == null ? null : jobWithCustomerModel.teamMemberIds.size()) != null) ? assignCount : -1) == 0) {
                z = true;
            }
        }
        textView.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public JobVisitsObserver(JobVisitsListActivity jobVisitsListActivity) {
        this.activity = jobVisitsListActivity;
    }
}
