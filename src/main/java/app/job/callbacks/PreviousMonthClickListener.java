/*
 * Reads the first visible month of the job-creation calendar view and scrolls to the month that
 * Analytics.previousMonth derives from its YearMonth.
 */
package app.job.callbacks;

import android.view.View;

import app.ui.binding.CreateJobActivityBinding;
import app.calendar.data.CalendarMonth;
import field.service.schedule.management.software.job.ui.CreateJobActivity;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.Analytics;

/**
 * Click handler that scrolls the job-creation calendar back to the month before the shown one.
 */
public final class PreviousMonthClickListener implements View.OnClickListener {
    public final CreateJobActivity activity;

    public PreviousMonthClickListener(CreateJobActivity createJobActivity) {
        this.activity = createJobActivity;
    }

    @Override
    public final void onClick(View view) {
        CreateJobActivity createJobActivity = this.activity;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(createJobActivity, "this$0");
        // Throws UninitializedPropertyAccessException if clicked before the activity sets its
        // binding.
        CreateJobActivityBinding binding = createJobActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // When no month is visible, the click does nothing.
        CalendarMonth value = binding.calendarBinding.calendarView.findFirstVisibleMonth();
        if (value != null) {
            CreateJobActivityBinding binding2 = createJobActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The target is computed from the month on screen, not from any stored selection, so
            // each repeated click steps back from whatever is visible at that moment.
            binding2.calendarBinding.calendarView.scrollToMonth(Analytics.previousMonth(value.getYearMonth()));
        }
    }
}
