/*
 * Click listener bound to one adapter position, which it reports to the adapter's onSelected
 * callback as an Integer. The position is fixed when the listener is created, so it reports that
 * value even if items later move.
 */
package app.staff.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DayClickListener implements View.OnClickListener {
  public final StaffSelectionAdapter owner;

  public final int position;

  @Override
  public final void onClick(View view) {
    StaffSelectionAdapter staffSelectionAdapter = this.owner;
    Intrinsics.checkNotNullParameter(staffSelectionAdapter, "this$0");
    staffSelectionAdapter.getOnSelected().invoke(Integer.valueOf(this.position));
  }

  public DayClickListener(StaffSelectionAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }
}
