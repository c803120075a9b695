/*
 * Replaces the view model's branch list with each incoming list and selects the first branch. An
 * empty list clears the branches but leaves the selected branch value as it was.
 */
package app.calendar.controller;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListObserver implements Observer {
  public final ScheduleFragment owner;

  @Override
  public final void onChanged(Object obj) {
    List list = (List) obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    this.owner.getViewModel().branches.clear();
    this.owner.getViewModel().branches.addAll(list);
    if (!this.owner.getViewModel().branches.isEmpty()) {
      this.owner.getViewModel().getBranch().setValue(this.owner.getViewModel().branches.get(0));
    }
  }

  public ListObserver(ScheduleFragment owner) {
    this.owner = owner;
  }
}
