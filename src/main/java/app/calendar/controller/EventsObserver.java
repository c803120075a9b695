/*
 * Forwards each list of per-day job counts into the month view model's schedules LiveData with
 * setValue, unchanged and including null.
 */
package app.calendar.controller;

import androidx.lifecycle.Observer;

import app.model2.JobCountByDayModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventsObserver implements Observer<List<JobCountByDayModel>> {
  public final MonthViewFragment owner;

  @Override
  public final void onChanged(List<JobCountByDayModel> list) {
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    this.owner.getScheduleViewModel().getSchedules().setValue(list);
  }

  public EventsObserver(MonthViewFragment owner) {
    this.owner = owner;
  }
}
