/*
 * Pushes each incoming list of per-day job counts into the schedule fragment's view model
 * schedules LiveData, as it is and including null.
 */
package app.calendar.controller;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionObserver implements Observer<List<app.model2.JobCountByDayModel>> {
  public final ScheduleFragment owner;

  @Override
  public final void onChanged(List<app.model2.JobCountByDayModel> obj) {
    List list = obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    this.owner.getViewModel().getSchedules().setValue(list);
  }

  public SelectionObserver(ScheduleFragment owner) {
    this.owner = owner;
  }
}
