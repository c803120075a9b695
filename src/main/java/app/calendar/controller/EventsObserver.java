package app.calendar.controller;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventsObserver implements Observer {
  public final MonthViewFragment owner;

  @Override
  public final void onChanged(Object obj) {
    List list = (List) obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    this.owner.getScheduleViewModel().getSchedules().setValue(list);
  }

  public EventsObserver(MonthViewFragment owner) {
    this.owner = owner;
  }
}
