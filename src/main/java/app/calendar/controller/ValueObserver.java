package app.calendar.controller;

import h.u.Observer;

import java.util.List;

import p.y.c.Intrinsics;

public final class ValueObserver implements Observer {
  public final ScheduleFragment owner;

  @Override
  public final void onChanged(Object obj) {
    List list = (List) obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    // Forwards the emitted list into the view model's jobs value.
    this.owner.getViewModel().getJobs().setValue(list);
  }

  public ValueObserver(ScheduleFragment owner) {
    this.owner = owner;
  }
}
