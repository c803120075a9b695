/*
 * Reloads the month view's schedules whenever the observed list changes, without using the list
 * contents. The LiveData from loadSchedules replaces jobsLiveData on the fragment and is observed
 * with observerJobs against the view lifecycle.
 */
package app.calendar.controller;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleObserver implements Observer {
  public final MonthViewFragment owner;

  @Override
  public final void onChanged(Object obj) {
    LiveData liveData;
    List list = (List) obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    MonthViewFragment monthViewFragment = this.owner;
    liveData = monthViewFragment.getScheduleViewModel().loadSchedules();
    monthViewFragment.jobsLiveData = liveData;
    if (liveData != null) {
      liveData.observe(monthViewFragment.getViewLifecycleOwner(), monthViewFragment.observerJobs);
    }
  }

  public ScheduleObserver(MonthViewFragment owner) {
    this.owner = owner;
  }
}
