/*
 * Reports the current height of relativeTwo to the fragment's scrollCallback, if one is set.
 * Before relativeTwo has been laid out, getHeight returns 0.
 */
package app.calendar.controller;

import app.common.ScheduleHost;

import kotlin.jvm.internal.Intrinsics;

public final class HeightRunnable implements Runnable {
  public final TimelineCalendarFragment owner;

  @Override
  public final void run() {
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    ScheduleHost scheduleHost = this.owner.scrollCallback;
    if (scheduleHost != null) {
      scheduleHost.onHeightChanged(this.owner.binding.relativeTwo.getHeight());
    }
  }

  public HeightRunnable(TimelineCalendarFragment owner) {
    this.owner = owner;
  }
}
