/*
 * Sets the dashboard's completion percentage whenever job counts change. The counts are read from
 * the view model's filter state, not from the emitted value. The progress bar jumps straight to
 * the percentage, while the loading indicator is reset to zero and animated up to it over one
 * second.
 */
package app.dashboard.listeners;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Observer;

import app.model2.JobStatusCountsModel;
import app.ui.binding.MainScheduleBinding;

/**
 * Shows the share of completed jobs and animates the indicator to it.
 */
public final class ProgressAnimationObserver implements Observer {
    public final DashboardFragment fragment;

    public ProgressAnimationObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object jobCounts) {
        DashboardFragment dashboardFragment = fragment;
        JobStatusCountsModel counts = (JobStatusCountsModel) jobCounts;
        MainScheduleBinding mainScheduleBinding = dashboardFragment.binding;
        // Stopping and zeroing the indicator first makes every change animate from 0 instead of
        // from the previous value.
        mainScheduleBinding.loadingIndicator.clearAnimation();
        MainScheduleBinding mainScheduleBinding2 = dashboardFragment.binding;
        mainScheduleBinding2.loadingIndicator.setProgress(0);
        // A total of zero (or none at all) counts as one so the percentage never divides by zero
        JobStatusCountsModel currentCounts = (JobStatusCountsModel) dashboardFragment.getViewModel().getFilterState().getValue();
        boolean noJobs = currentCounts != null && currentCounts.totalJobs != null && Integer.parseInt(currentCounts.totalJobs) == 0;
        JobStatusCountsModel totalCounts;
        int totalJobCount;
        // Counts arrive as strings, so parseInt throws NumberFormatException for text that is not
        // a number.
        if (!noJobs && (totalCounts = (JobStatusCountsModel) dashboardFragment.getViewModel().getFilterState().getValue()) != null && totalCounts.totalJobs != null) {
            totalJobCount = Integer.parseInt(totalCounts.totalJobs);
        } else {
            totalJobCount = 1;
        }
        JobStatusCountsModel completedCounts = (JobStatusCountsModel) dashboardFragment.getViewModel().getFilterState().getValue();
        int completedJobCount = (completedCounts != null && completedCounts.completedJobs != null) ? Integer.parseInt(completedCounts.completedJobs) : 0;
        // Integer division truncates: 3 completed of 8 gives 300 / 8 = 37, and a total of "0" with
        // none completed gives 0 / 1 = 0.
        int progress = completedJobCount * 100 / totalJobCount;
        MainScheduleBinding mainScheduleBinding3 = dashboardFragment.binding;
        mainScheduleBinding3.progressBar.setProgress(progress);
        MainScheduleBinding mainScheduleBinding4 = dashboardFragment.binding;
        ObjectAnimator animator = ObjectAnimator.ofInt(mainScheduleBinding4.loadingIndicator, "progress", progress);
        animator.setDuration(1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
