/*
 * Scrolls the date picker's calendar to the month that Analytics.nextMonth gives for the
 * year-month of the first visible month.
 */
package app.calendar.controller;

import android.view.View;

import app.calendar.data.CalendarMonth;

import app.extensions.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class NextClickListener implements View.OnClickListener {
  public final DatePickerDialogFragment owner;

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    CalendarMonth calendarMonth = this.owner.binding.calendarView.findFirstVisibleMonth();
    // When findFirstVisibleMonth returns null, the click is ignored and the calendar does not
    // move.
    if (calendarMonth != null) {
      this.owner.binding.calendarView.scrollToMonth(Analytics.nextMonth(calendarMonth.getYearMonth()));
    }
  }

  public NextClickListener(DatePickerDialogFragment owner) {
    this.owner = owner;
  }
}
