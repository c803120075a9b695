/*
 * Rebuilds the timeline when a new list arrives. Day columns and the hour grid are built first.
 * The list is then handed to WeekEventsPopulator, which is posted on relativeOne so it runs later
 * on the UI thread. Finally, staff headers are redrawn from the view model's current staff list.
 */
package app.calendar.controller;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataChangedObserver implements Observer {
  public final TimelineCalendarFragment owner;

  @Override
  public final void onChanged(Object obj) {
    List list = (List) obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    this.owner.addDayColumns();
    this.owner.buildHourGrid();
    this.owner.binding.relativeOne.post(new WeekEventsPopulator(this.owner, list));
    this.owner.renderStaffHeaders((List) this.owner.getViewModel().getStaffList().getValue());
  }

  public DataChangedObserver(TimelineCalendarFragment owner) {
    this.owner = owner;
  }
}
