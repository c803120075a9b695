/*
 * When run, places the given timeline fragment into the schedule fragment's flView container,
 * replacing whatever child is there. Because it is a Runnable, the swap can be posted to run later
 * instead of inside the current call. The transaction is never added to the back stack, so back
 * navigation does not restore the previous child.
 */
package app.calendar.controller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import field.service.schedule.management.software.R;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class ShowFragmentRunnable implements Runnable {
  public final TimelineCalendarFragment timeLineFragment;

  public final ScheduleFragment owner;

  @Override
  public final void run() {
    Fragment fragment = this.owner;
    TimelineCalendarFragment timelineCalendarFragment = this.timeLineFragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(timelineCalendarFragment, "$timeLineFragment");
    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
    FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
    Intrinsics.checkNotNullExpressionValue(backStackRecord, "beginTransaction()");
    backStackRecord.replace(R.id.flView, timelineCalendarFragment);
    // commit schedules the replace asynchronously, and it throws if the schedule fragment's state
    // has already been saved.
    backStackRecord.commit();
  }

  public ShowFragmentRunnable(ScheduleFragment owner, TimelineCalendarFragment timeLineFragment) {
    this.owner = owner;
    this.timeLineFragment = timeLineFragment;
  }
}
