/*
 * Handles a tap on one day cell of the scheduling calendar. When the tapped day sits at either
 * visible edge, the calendar is scrolled first. The tapped day then becomes the selection, which
 * is held as a CalendarDay in the view model's date-range live data. After the selection changes,
 * both the new day and the previous day are passed to notifyDateChanged so that their cells are
 * redrawn.
 */
package app.job.callbacks;

import android.view.View;

import app.calendar.data.CalendarDay;
import app.calendar.data.CalendarDayType;

import field.service.schedule.management.software.job.ui.ScheduleJobActivity;
import field.service.schedule.management.software.job.ui.ScheduleJobActivity.DayViewHolder;
import field.service.schedule.management.software.widgets.calendarView.CalendarView;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDayClickListener implements View.OnClickListener {
   /**
    * The holder of the tapped cell; its getDay() supplies the day that is compared, scrolled to
    * and selected.
    */
   public final DayViewHolder adapter;
   public final ScheduleJobActivity activity;

   @Override
   public final void onClick(View it) {
      CalendarDay selecteDay = activity.binding.calendarView.findLastVisibleDay();
      CalendarDay firstVisibleDay = activity.binding.calendarView.findFirstVisibleDay();
      CalendarView calendarView;

      // Tapping the last visible day scrolls the calendar forward to that day's date.
      if (Intrinsics.areEqual(selecteDay, adapter.getDay())) {
         calendarView = activity.binding.calendarView;
         LocalDate date = adapter.getDay().date;
         calendarView.scrollToDate(date, CalendarDayType.THIS_MONTH);
      } else if (Intrinsics.areEqual(firstVisibleDay, adapter.getDay())) {
         calendarView = activity.binding.calendarView;
         // Scroll back so that earlier days become visible
         LocalDate date = adapter.getDay().date.minusDays(4L);
         // For example, if the tapped first visible day is the 10th, the calendar scrolls to the
         // 6th.
         calendarView.scrollToDate(date, CalendarDayType.THIS_MONTH);
      }

      CalendarDay calendarDay = (CalendarDay) activity.getViewModel().getDateRange().getValue();
      LocalDate selectedDate;
      if (calendarDay != null) {
         selectedDate = calendarDay.date;
      } else {
         selectedDate = null;
      }

      // Tapping the day that is already selected changes nothing. A null selection differs from
      // any non-null date, so the first tap selects the day.
      if (!Intrinsics.areEqual(selectedDate, adapter.getDay().date)) {
         // The old value must be read before setValue overwrites it, so that its cell can still be
         // redrawn afterwards.
         CalendarDay previousDay = (CalendarDay) activity.getViewModel().getDateRange().getValue();
         activity.getViewModel().getDateRange().setValue(adapter.getDay());
         activity.binding.calendarView.notifyDateChanged(adapter.getDay().date, adapter.getDay().owner);
         // This is null on the first selection, when there is no old cell to redraw.
         if (previousDay != null) {
            activity.binding.calendarView.notifyDateChanged(previousDay.date, previousDay.owner);
         }

         activity.binding.calendarView.notifyDateChanged(adapter.getDay().date, adapter.getDay().owner);
      }
   }

   public CalendarDayClickListener(ScheduleJobActivity activity1, DayViewHolder adapter) {
      this.adapter = adapter;
      this.activity = activity1;
   }
}
