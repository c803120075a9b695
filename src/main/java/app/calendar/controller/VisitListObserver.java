/*
 * Forwards each emitted list of staff header beans into the timeline fragment's view model. It
 * copies the list unchanged into the view model's staff list LiveData, so views observing that
 * LiveData update from it.
 */
package app.calendar.controller;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VisitListObserver implements Observer<List<app.staff.model.StaffHeaderBean>> {
    public final TimelineCalendarFragment fragment;

    public VisitListObserver(TimelineCalendarFragment timelineCalendarFragment) {
        this.fragment = timelineCalendarFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<app.staff.model.StaffHeaderBean> obj) {
        TimelineCalendarFragment timelineCalendarFragment = this.fragment;
        List list = obj;
        Intrinsics.checkNotNullParameter(timelineCalendarFragment, "this$0");
        // setValue must run on the main thread; observers are called there, so that rule holds
        // here.
        timelineCalendarFragment.getViewModel().getStaffList().setValue(list);
    }
}
