/*
 * Rebuilds the visits list on the job visits screen each time the observed list of jobs changes.
 * The view model's jobs list is refilled from the incoming list and sorted with JobDateComparator.
 * Then either the empty message is shown, or the list is shown and loading starts from index 0.
 * The view model's list object is cleared and refilled in place, never replaced.
 */
package app.job.callbacks;

import android.view.View;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobVisitsListActivity;
import app.ui.binding.JobVisitsListBinding;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class JobVisitsListObserver implements Observer {
    public final JobVisitsListActivity activity;

    public JobVisitsListObserver(JobVisitsListActivity jobVisitsListActivity) {
        this.activity = jobVisitsListActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        JobVisitsListActivity this$0 = this.activity;
        List it = (List) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clearing first makes each emission fully replace the previous contents; without it, jobs
        // from an earlier emission would pile up and appear twice.
        this$0.getViewModel().jobs.clear();
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) iterator.next();
            // Null entries are dropped, so the list built here can be shorter than the incoming
            // one; an incoming list of only nulls leads to the empty state.
            if (jobWithCustomerModel != null) {
                this$0.getViewModel().jobs.add(jobWithCustomerModel);
            }
        }
        CollectionsKt.sortWith(this$0.getViewModel().jobs, new JobDateComparator());
        // Reads as jobs.isEmpty(): with no jobs, both the list and its container are hidden and
        // the no-visits message is shown.
        if (!(!this$0.getViewModel().jobs.isEmpty())) {
            JobVisitsListBinding jobVisitsListBinding = this$0.binding;
            if (jobVisitsListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            jobVisitsListBinding.visitsList.setVisibility(View.GONE);
            JobVisitsListBinding jobVisitsListBinding2 = this$0.binding;
            if (jobVisitsListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            jobVisitsListBinding2.container.setVisibility(View.GONE);
            JobVisitsListBinding jobVisitsListBinding3 = this$0.binding;
            if (jobVisitsListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            jobVisitsListBinding3.emptyText.setVisibility(View.VISIBLE);
            JobVisitsListBinding jobVisitsListBinding6 = this$0.binding;
            if (jobVisitsListBinding6 != null) {
                jobVisitsListBinding6.emptyText.setText(this$0.getString(R.string.msg_no_visits_scheduled));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        JobVisitsListBinding jobVisitsListBinding4 = this$0.binding;
        if (jobVisitsListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        jobVisitsListBinding4.emptyText.setVisibility(View.GONE);
        JobVisitsListBinding jobVisitsListBinding5 = this$0.binding;
        if (jobVisitsListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        jobVisitsListBinding5.visitsList.setVisibility(View.VISIBLE);
        // The list is already sorted when loadVisits(0) runs, so loading starts from the first job
        // in comparator order.
        this$0.loadVisits(0);
    }
}
