/*
 * Reloads the timeline's jobs whenever the observed calendar day changes, without reading the day
 * itself. The LiveData from loadJobs replaces jobsLiveData and is observed with observerJobs for
 * the view lifecycle.
 */
package app.calendar.controller;

import androidx.lifecycle.LiveData;

import app.calendar.data.CalendarDay;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LogObserver implements Observer {
  public final TimelineCalendarFragment owner;

  @Override
  public final void onChanged(Object obj) {
    LiveData liveData;
    CalendarDay calendarDay = (CalendarDay) obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    TimelineCalendarFragment timelineCalendarFragment = this.owner;
    liveData = timelineCalendarFragment.getViewModel().loadJobs();
    timelineCalendarFragment.jobsLiveData = liveData;
    // A null result still overwrites the stored reference, but no observer is registered.
    if (liveData != null) {
      liveData.observe(timelineCalendarFragment.getViewLifecycleOwner(), timelineCalendarFragment.observerJobs);
    }
  }

  public LogObserver(TimelineCalendarFragment owner) {
    this.owner = owner;
  }
}
