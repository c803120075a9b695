package app.calendar.controller;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies each new job list into the view model's mutable jobs holder; the null checks on constant
 * tag strings have no effect on the value.
 */
public final class TimelineJobsObserver implements Observer<List<field.service.schedule.management.software.job.models.JobWithCustomerModel>> {
    public final TimelineCalendarFragment fragment;

    public TimelineJobsObserver(TimelineCalendarFragment timelineCalendarFragment) {
        this.fragment = timelineCalendarFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<field.service.schedule.management.software.job.models.JobWithCustomerModel> obj) {
        TimelineCalendarFragment timelineCalendarFragment = this.fragment;
        List list = obj;
        Intrinsics.checkNotNullParameter(timelineCalendarFragment, "this$0");
        Intrinsics.checkNotNullParameter("fieldCamp_log_tag", "tag");
        Intrinsics.checkNotNullParameter("timeLine==>observerJobs", "string");
        timelineCalendarFragment.getViewModel().getJobs().setValue(list);
    }
}
