/*
 * Click handler for one day cell in the dashboard calendar. It logs a tap analytics event and
 * scrolls the calendar when the tapped day is the first or last visible day. Then, if the date
 * differs from the view model's selected day, it stores the new day. It also asks the calendar to
 * redraw the new and the previous dates so both cells can show the changed selection.
 */
package app.dashboard.listeners;

import app.calendar.data.CalendarDay;

import field.service.schedule.management.software.widgets.calendarView.CalendarView;

import java.time.LocalDate;

import java.util.Objects;

public final class CalendarDayClickListener implements android.view.View.OnClickListener
{
    public final CalendarDayItem $day;
    public final DashboardFragment this$0;
    
    public CalendarDayClickListener(DashboardFragment $fragment, CalendarDayItem $receiver) {
        super();
        this.this$0 = $fragment;
        this.$day = $receiver;
    }
    
    @java.lang.Override()
    public final void onClick(android.view.View v) {
        DashboardFragment fragment = this.this$0;
        CalendarDayItem item = this.$day;
        app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, DashboardFragment.Companion.getDashboardDaysTapEvent());
        CalendarDay firstVisibleDay = fragment.binding.calendarView.findFirstVisibleDay();
        CalendarDay lastVisibleDay = fragment.binding.calendarView.findLastVisibleDay();
        CalendarView calendarView;
        LocalDate date;
        // A tapped day at the edge of the visible range scrolls the calendar
        if (Objects.equals(firstVisibleDay, item.getDay())) {
            calendarView = fragment.binding.calendarView;
            date = item.getDay().date;
            calendarView.scrollToDate(date);
        } else if (Objects.equals(lastVisibleDay, item.getDay())) {
            calendarView = fragment.binding.calendarView;
            date = item.getDay().date.minusDays(4L);
            calendarView.scrollToDate(date);
        }
        CalendarDay selectedDay = fragment.getViewModel().getGetDateRange().getValue();
        // Tapping the date that is already selected only logs and scrolls. A null selection counts
        // as a different date.
        if (!Objects.equals(selectedDay == null ? null : selectedDay.date, item.getDay().date)) {
            // The previous selection is read before setValue overwrites it, so its cell can still
            // be redrawn.
            CalendarDay previousDay = fragment.getViewModel().getGetDateRange().getValue();
            fragment.getViewModel().getGetDateRange().setValue(item.getDay());
            fragment.binding.calendarView.notifyDateChanged(item.getDay().date, item.getDay().owner);
            if (previousDay != null) {
                fragment.binding.calendarView.notifyDateChanged(previousDay.date, previousDay.owner);
            }
            fragment.binding.calendarView.notifyDateChanged(item.getDay().date, item.getDay().owner);
        }
    }
}
