/*
 * Toggles a priority check box and keeps the view model's priority filter in step with it.
 * Unchecking empties the filter. Checking clears the filter first, so repeated checks add no
 * duplicates, and then refills it through CommonUtils.addRangeToList with bounds 1 and 3. The
 * binding then receives the resulting list.
 */
package app.calendar.controller;

import android.view.View;

import app.ui.binding.CheckBoxListBinding;

import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxClickListener implements View.OnClickListener {
  public final CheckBoxListBinding checkBox;

  public final ScheduleFragment owner;

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    // XOR with true negates the current checked state.
    this.checkBox.checkBox.setChecked(this.checkBox.checkBox.isChecked() ^ true);
    if (!this.checkBox.checkBox.isChecked()) {
      this.owner.getViewModel().priorityFilter.clear();
    } else {
      this.owner.getViewModel().priorityFilter.clear();
      CommonUtils.addRangeToList(1, 3, this.owner.getViewModel().priorityFilter);
    }
    this.checkBox.setItems(this.owner.getViewModel().priorityFilter);
  }

  public CheckBoxClickListener(CheckBoxListBinding checkBox, ScheduleFragment owner) {
    this.checkBox = checkBox;
    this.owner = owner;
  }
}
