/*
 * Keeps the go-for-job status pager in step with the activity. Each job value rebuilds the icon
 * list from buildStepIcons. The first time, it does this by creating the pager adapter and
 * attaching it to statusPager; after that, it refills the same adapter's statusList. The emitted
 * job itself is not read; its arrival only triggers the rebuild. The adapter lives in the
 * activity's stepsAdapter field, which is how later calls find it.
 */
package app.job.callbacks;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.JobStatusPagerAdapter;
import app.ui.binding.GoForJobBinding;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.GoForJobActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GoForJobObserver implements Observer {
    public final GoForJobActivity activity;

    @Override
    public final void onChanged(Object obj) {
        GoForJobActivity this$0 = this.activity;
        JobWithCustomerModel jobWithCustomer = (JobWithCustomerModel) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null stepsAdapter marks the first value. The new adapter is stored in the field before
        // it is attached, so the null check below sees it.
        JobStatusPagerAdapter adapter = this$0.stepsAdapter;
        if (adapter == null) {
            JobStatusPagerAdapter newAdapter = this$0.stepsAdapter = new JobStatusPagerAdapter(this$0, this$0.buildStepIcons());
            GoForJobBinding goForJobBinding2 = this$0.binding;
            if (goForJobBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            goForJobBinding2.statusPager.setAdapter(newAdapter);
            GoForJobBinding goForJobBinding3 = this$0.binding;
            if (goForJobBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewPager pager2 = goForJobBinding3.statusPager;
            JobStatusPagerAdapter adapter2 = this$0.stepsAdapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobStatusPagerAdapter");
                throw null;
            }
            // Setting the offscreen limit to the page count keeps every page built. The limit is
            // set only here, from the count at creation.
            pager2.setOffscreenPageLimit(adapter2.getCount());
            GoForJobBinding goForJobBinding4 = this$0.binding;
            if (goForJobBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // With child clipping off, page content can draw outside the pager's bounds.
            goForJobBinding4.statusPager.setClipChildren(false);
        } else {
            // Clearing and refilling the list in place keeps the adapter instance the pager
            // already holds; notifyDataSetChanged then redraws the pages with the new icons.
            ArrayList<Integer> buildStepIcons = this$0.buildStepIcons();
            Intrinsics.checkNotNullParameter(buildStepIcons, "list");
            adapter.statusList.clear();
            adapter.statusList.addAll(buildStepIcons);
            JobStatusPagerAdapter adapter4 = this$0.stepsAdapter;
            if (adapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobStatusPagerAdapter");
                throw null;
            }
            adapter4.notifyDataSetChanged();
        }
    }

    public GoForJobObserver(GoForJobActivity goForJobActivity) {
        this.activity = goForJobActivity;
    }
}
