/*
 * Reacts to a loaded branch list by copying the first branch's id into the job-history view
 * model's pageNumber field; an empty list leaves the field as it was.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.job.ui.JobFeedActivity;

import app.job.viewmodel.JobHistoryViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BranchListObserver implements Observer {
    public final JobFeedActivity activity;

    @Override
    public final void onChanged(Object obj) {
        JobFeedActivity activity = this.activity;
        List<CompanyBranchesBean> it = (List) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Only the first branch is read. A null id stores 0, so a list whose first branch has id 7
        // sets pageNumber to 7, and one whose first id is missing sets 0.
        if (!it.isEmpty()) {
            JobHistoryViewModel viewModel = activity.getViewModel();
            Integer branchId = it.get(0).id;
            viewModel.pageNumber = branchId == null ? 0 : branchId.intValue();
        }
    }

    public BranchListObserver(JobFeedActivity jobFeedActivity) {
        this.activity = jobFeedActivity;
    }
}
