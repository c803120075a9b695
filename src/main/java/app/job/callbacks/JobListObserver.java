/*
 * Refreshes the fragment's visits list from an emitted list of job models. Non-null models are
 * copied into the fragment's jobs list. The view then shows either an empty state with a no-visits
 * message or the recycler view, which showVisitsForFilter fills using filter 0. The fragment's
 * binding must be set before values arrive.
 */
package app.job.callbacks;

import android.view.View;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import app.ui.binding.EmployeeListBinding;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class JobListObserver implements Observer {
    public final JobVisitsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        JobVisitsFragment fragment = this.fragment;
        List<JobWithCustomerModel> jobsList = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // jobs is cleared first so each emission replaces the earlier contents. The emitted list
        // is iterated directly and must not be null, while null entries inside it are dropped.
        fragment.jobs.clear();
        for (JobWithCustomerModel jobWithCustomerModel : jobsList) {
            if (jobWithCustomerModel != null) {
                fragment.jobs.add(jobWithCustomerModel);
            }
        }
        CollectionsKt.sortedWith(fragment.jobs, new JobDateComparator());
        Collection collection = fragment.jobs;
        boolean isEmpty = true;
        if (!(collection == null || collection.isEmpty())) {
            isEmpty = false;
        }
        // In the empty case the frame and recycler view are hidden and the message text is shown.
        // Each binding read repeats the null check, and any null binding throws an
        // uninitialized-property exception.
        if (isEmpty) {
            EmployeeListBinding binding = fragment.binding;
            if (binding != null) {
                binding.frame.setVisibility(View.GONE);
                EmployeeListBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    binding2.recyclerView.setVisibility(View.GONE);
                    EmployeeListBinding binding3 = fragment.binding;
                    if (binding3 != null) {
                        binding3.textThree.setVisibility(View.VISIBLE);
                        EmployeeListBinding binding4 = fragment.binding;
                        if (binding4 != null) {
                            binding4.textThree.setText(fragment.requireActivity().getString(R.string.msg_no_visits_scheduled));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // With at least one job, the message is hidden and the list is shown before
            // showVisitsForFilter(0) fills it; this branch does not change the frame's visibility.
            EmployeeListBinding binding5 = fragment.binding;
            if (binding5 != null) {
                binding5.textThree.setVisibility(View.GONE);
                EmployeeListBinding binding6 = fragment.binding;
                if (binding6 != null) {
                    binding6.recyclerView.setVisibility(View.VISIBLE);
                    fragment.showVisitsForFilter(0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public JobListObserver(JobVisitsFragment jobVisitsFragment) {
        this.fragment = jobVisitsFragment;
    }
}
