/*
 * Handles a click on a calendar day cell of the job-creation screen. When the held day's owner is
 * THIS_MONTH, it scrolls the activity's calendar according to that owner's ordinal. It then flips
 * the date in or out of the activity view model's selected dates, refreshes the selected-dates
 * display and redraws that one cell. Clicks on days with any other owner do nothing. Each step
 * reads the activity's binding, which must be set before a click arrives.
 */
package app.job.callbacks;

import android.view.View;

import app.ui.binding.CreateJobActivityBinding;
import app.calendar.data.CalendarDayType;
import field.service.schedule.management.software.job.ui.CreateJobActivity;
import field.service.schedule.management.software.widgets.calendarView.CalendarView;
import java.time.YearMonth;
import kotlin.jvm.internal.Intrinsics;

public final class DateSelectListener implements View.OnClickListener {
    public final CreateJobActivity activity;
    /**
     * Supplies the clicked day, whose date, owner and YearMonth drive both the scrolling and the
     * selection toggle.
     */
    public final CreateJobDayHolder viewModel;

    public DateSelectListener(CreateJobDayHolder createJobDayHolder, CreateJobActivity createJobActivity) {
        this.viewModel = createJobDayHolder;
        this.activity = createJobActivity;
    }

    @Override
    public final void onClick(View view) {
        CalendarView calendarView;
        YearMonth yearMonth;
        CreateJobDayHolder viewModel = this.viewModel;
        CreateJobActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(activity, "this$1");
        // Days whose owner is not THIS_MONTH fail this check, so the click leaves both the scroll
        // position and the selection untouched.
        if (viewModel.getDay().owner == CalendarDayType.THIS_MONTH) {
            // The ordinal picks the scroll: 0 moves to the month before the day's month, 2 to the
            // month after, and any other value scrolls to the day itself, passing its owner along.
            int ordinal = viewModel.getDay().owner.ordinal();
            if (ordinal != 0) {
                if (ordinal != 2) {
                    CreateJobActivityBinding createJobBinding2 = activity.binding;
                    if (createJobBinding2 == null) {
                        // A null binding raises UninitializedPropertyAccessException naming
                        // binding, so nothing scrolls or toggles; the throw null after it is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    createJobBinding2.calendarBinding.calendarView.scrollToDate(viewModel.getDay().date, viewModel.getDay().owner);
                } else {
                    CreateJobActivityBinding createJobBinding22 = activity.binding;
                    if (createJobBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    calendarView = createJobBinding22.calendarBinding.calendarView;
                    // The target month comes from the day's own YearMonth, not from the month the
                    // calendar currently shows.
                    yearMonth = app.extensions.Analytics.nextMonth(viewModel.getDay().yearMonth());
                    calendarView.scrollToMonth(yearMonth);
                }
            } else {
                CreateJobActivityBinding createJobBinding23 = activity.binding;
                if (createJobBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                calendarView = createJobBinding23.calendarBinding.calendarView;
                yearMonth = app.extensions.Analytics.previousMonth(viewModel.getDay().yearMonth());
                calendarView.scrollToMonth(yearMonth);
            }
            CreateJobActivity.Companion companion = CreateJobActivity.Companion;
            // Toggle the clicked date in the selection
            if (activity.getViewModel().getSelectedDates().contains(viewModel.getDay().date)) {
                activity.getViewModel().getSelectedDates().remove(viewModel.getDay().date);
            } else {
                activity.getViewModel().getSelectedDates().add(viewModel.getDay().date);
            }
            // The display refresh runs after the toggle, so it already reflects the date just
            // added or removed.
            activity.updateSelectedDatesView();
            CreateJobActivityBinding createJobBinding24 = activity.binding;
            if (createJobBinding24 != null) {
                // Only this date and owner pair is redrawn, so the cell's selected look follows
                // the toggle without rebinding the whole calendar.
                createJobBinding24.calendarBinding.calendarView.notifyDateChanged(viewModel.getDay().date, viewModel.getDay().owner);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
