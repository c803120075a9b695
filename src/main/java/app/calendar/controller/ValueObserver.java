/*
 * Pushes each incoming list of jobs with their customers into the schedule view model's jobs
 * LiveData, unchanged and including null, so observers of jobs see every update.
 */
package app.calendar.controller;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ValueObserver implements Observer<List<field.service.schedule.management.software.job.models.JobWithCustomerModel>> {
  public final ScheduleFragment owner;

  @Override
  public final void onChanged(List<field.service.schedule.management.software.job.models.JobWithCustomerModel> obj) {
    List list = obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    this.owner.getViewModel().getJobs().setValue(list);
  }

  public ValueObserver(ScheduleFragment owner) {
    this.owner = owner;
  }
}
