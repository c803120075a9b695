/*
 * Sets the view model's period type from the size of each incoming list and reloads jobs with it.
 * The LiveData from loadJobs replaces jobsLiveData on the fragment and, when it is not null, is
 * observed with observerJobs for the fragment's view lifecycle.
 */
package app.calendar.controller;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JobsObserver implements Observer {
  public final TimelineCalendarFragment owner;

  @Override
  public final void onChanged(Object obj) {
    LiveData liveData;
    List list = (List) obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    TimelineCalendarFragment timelineCalendarFragment = this.owner;
    // an empty or missing list counts as one
    int i = 1;
    boolean z = true;
    if (list != null) {
      if (list.size() == 0) {
        z = false;
      }
      if (z) {
        i = list.size();
      }
    }
    // For example, a list of 7 items gives period type 7, while null or an empty list gives 1.
    timelineCalendarFragment.getViewModel().periodType = i;
    liveData = timelineCalendarFragment.getViewModel().loadJobs();
    timelineCalendarFragment.jobsLiveData = liveData;
    if (liveData != null) {
      liveData.observe(timelineCalendarFragment.getViewLifecycleOwner(), timelineCalendarFragment.observerJobs);
    }
  }

  public JobsObserver(TimelineCalendarFragment owner) {
    this.owner = owner;
  }
}
