/*
 * Handles a tap on a day cell in the schedule calendar strip. If the tapped day is the first or
 * last visible day, the calendar scrolls. Then, if the tapped date differs from the one held in
 * the fragment's view model, the new day becomes the selection and the calendar redraws both the
 * new and the old day cells. All view access goes through the fragment's binding, which must
 * already be set or the tap throws.
 */
package app.calendar.controller;

import android.view.View;

import field.service.schedule.management.software.widgets.calendarView.CalendarView;

import app.ui.binding.HomeContentBinding;
import app.calendar.data.CalendarDay;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class DayClickListener implements View.OnClickListener {
    /**
     * Fragment whose binding and view model this listener reads and changes; it must outlive the
     * tap.
     */
    public final ScheduleFragment fragment;
    /**
     * View holder of the tapped cell; getDay() is read at click time, so a rebound holder reports
     * its current day.
     */
    public final StaffDayViewHolder day;

    public DayClickListener(ScheduleFragment scheduleFragment, StaffDayViewHolder staffDayViewHolder) {
        this.fragment = scheduleFragment;
        this.day = staffDayViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScheduleFragment scheduleFragment = this.fragment;
        StaffDayViewHolder staffDayViewHolder = this.day;
        Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
        Intrinsics.checkNotNullParameter(staffDayViewHolder, "this$1");
        // The binding is a late-initialised property: if it is still null,
        // throwUninitializedPropertyAccessException throws, and the throw null after it is never
        // reached.
        HomeContentBinding binding = scheduleFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The first and last visible days are read before any scrolling, so both edge checks
        // compare against the range as it was when the user tapped.
        CalendarDay firstVisibleDay = binding.calendarView.findFirstVisibleDay();
        HomeContentBinding binding2 = scheduleFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CalendarDay lastVisibleDay = binding2.calendarView.findLastVisibleDay();
        CalendarView calendarView;
        LocalDate targetDate;
        // A click on a day at the edge of the visible range scrolls the calendar
        if (Intrinsics.areEqual(firstVisibleDay, staffDayViewHolder.getDay())) {
            HomeContentBinding binding3 = scheduleFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            calendarView = binding3.calendarView;
            Intrinsics.checkNotNullExpressionValue(calendarView, "binding.calendarView");
            targetDate = staffDayViewHolder.getDay().date;
            calendarView.scrollToDate(targetDate);
        } else if (Intrinsics.areEqual(lastVisibleDay, staffDayViewHolder.getDay())) {
            HomeContentBinding binding3 = scheduleFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            calendarView = binding3.calendarView;
            Intrinsics.checkNotNullExpressionValue(calendarView, "binding.calendarView");
            // For a tap on the last visible day the scroll target is four days earlier: tapping
            // day D scrolls to D minus 4, not to D itself.
            targetDate = staffDayViewHolder.getDay().date.minusDays(4L);
            Intrinsics.checkNotNullExpressionValue(targetDate, "day.date.minusDays(4)");
            calendarView.scrollToDate(targetDate);
        }
        CalendarDay selectedDay = (CalendarDay) scheduleFragment.getViewModel().getDateRange().getValue();
        // Only the dates are compared, and a null selection never equals a real date, so the first
        // tap always selects. Tapping the day that is already selected changes nothing beyond any
        // edge scroll.
        if (!Intrinsics.areEqual(selectedDay == null ? null : selectedDay.date, staffDayViewHolder.getDay().date)) {
            // The old selection is captured before setValue replaces it, so its cell can still be
            // redrawn in its now unselected state.
            CalendarDay previousDay = (CalendarDay) scheduleFragment.getViewModel().getDateRange().getValue();
            scheduleFragment.getViewModel().getDateRange().setValue(staffDayViewHolder.getDay());
            HomeContentBinding binding3 = scheduleFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Each notifyDateChanged redraws one cell, named by both date and owner. Here the
            // newly selected day is redrawn.
            binding3.calendarView.notifyDateChanged(staffDayViewHolder.getDay().date, staffDayViewHolder.getDay().owner);
            if (previousDay != null) {
                HomeContentBinding binding4 = scheduleFragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Skipped when nothing was selected before, since there is no old cell to clear.
                binding4.calendarView.notifyDateChanged(previousDay.date, previousDay.owner);
            }
            HomeContentBinding binding4 = scheduleFragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The new day is redrawn a second time, after the previous day's refresh.
            binding4.calendarView.notifyDateChanged(staffDayViewHolder.getDay().date, staffDayViewHolder.getDay().owner);
        }
    }
}
