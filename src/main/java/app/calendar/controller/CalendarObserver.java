/*
 * Reloads the month view's schedules each time the observed branch changes, without using the
 * branch value itself. The LiveData from loadSchedules replaces jobsLiveData on the fragment and
 * is observed with observerJobs for the fragment's view lifecycle.
 */
package app.calendar.controller;

import androidx.lifecycle.LiveData;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarObserver implements Observer {
  public final MonthViewFragment owner;

  @Override
  public final void onChanged(Object obj) {
    LiveData liveData;
    CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    MonthViewFragment monthViewFragment = this.owner;
    liveData = monthViewFragment.getScheduleViewModel().loadSchedules();
    monthViewFragment.jobsLiveData = liveData;
    // A null result still overwrites jobsLiveData, but no observer is registered.
    if (liveData != null) {
      liveData.observe(monthViewFragment.getViewLifecycleOwner(), monthViewFragment.observerJobs);
    }
  }

  public CalendarObserver(MonthViewFragment owner) {
    this.owner = owner;
  }
}
