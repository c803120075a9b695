/*
 * Responds to a selected CalendarDay in ScheduleJobActivity. It makes sure a
 * TimelineCalendarFragment shows that date, updates the summary label, and tints the three mode
 * buttons so only the current date mode is highlighted. If the flView container already holds a
 * timeline fragment, only its selection moves. Otherwise a new fragment is created, scrolling is
 * wired, and the screen is reset to tab 0 and date mode 0; the tinting runs afterwards in both
 * cases.
 */
package app.job.callbacks;

import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.calendar.controller.TimelineCalendarFragment;
import app.schedule.viewmodel.ScheduleViewModel;
import app.ui.binding.ScheduleJobBinding;
import app.calendar.data.CalendarDay;
import app.util2.DateUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.ScheduleJobActivity;
import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.Analytics;

public final class ScheduleDateObserver implements Observer {
    public final ScheduleJobActivity activity;

    public ScheduleDateObserver(ScheduleJobActivity scheduleJobActivity) {
        this.activity = scheduleJobActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ScheduleJobActivity scheduleJobActivity = this.activity;
        CalendarDay calendarDay = (CalendarDay) obj;
        Intrinsics.checkNotNullParameter(scheduleJobActivity, "this$0");
        // The container is checked by type, so any other fragment there leads to a new timeline
        // being added to the container alongside it.
        Fragment findFragmentById = scheduleJobActivity.getSupportFragmentManager().findFragmentById(R.id.flView);
        if (findFragmentById instanceof TimelineCalendarFragment) {
            ((TimelineCalendarFragment) findFragmentById).setSelectedDate(calendarDay.date);
        } else {
            TimelineCalendarFragment timelineCalendarFragment = new TimelineCalendarFragment();
            // The activity receives the scroll callbacks, and the mode comes from the "is_from"
            // extra, or -1 when it is absent.
            timelineCalendarFragment.setFinishOnResult(true);
            timelineCalendarFragment.scrollCallback = scheduleJobActivity;
            timelineCalendarFragment.setMode(scheduleJobActivity.getIntent().getIntExtra("is_from", -1));
            FragmentManager supportFragmentManager = scheduleJobActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
            beginTransaction.add(R.id.flView, timelineCalendarFragment);
            // commit schedules the transaction rather than running it at once, so the fragment is
            // attached on a later main-thread pass.
            beginTransaction.commit();
            ScheduleJobBinding binding = scheduleJobActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The scroll listener ties the activity's scroll view to this new fragment and is set
            // up only on creation.
            binding.scrollView.setOnScrollviewListener(new ScheduleScrollListener(scheduleJobActivity, timelineCalendarFragment));
            binding.setTabIndex(0);
            // Date mode 0 makes the add button the highlighted one below. The label covers a
            // single day, with start and end both set to the chosen date.
            scheduleJobActivity.getViewModel().dateMode = 0;
            ScheduleViewModel viewModel = scheduleJobActivity.getViewModel();
            LocalDate date = calendarDay.date;
            viewModel.updateDateLabel(date, date);
        }
        // A date equal to today's picks the localized "today" title. Any other day is converted to
        // epoch millis and formatted with DateUtils.DATE_FORMAT.
        if (Intrinsics.areEqual(calendarDay.date, LocalDate.now())) {
            scheduleJobActivity.getViewModel().getSummary().setValue(scheduleJobActivity.getString(R.string.title_today));
        } else {
            scheduleJobActivity.getViewModel().getSummary().setValue(DateUtils.INSTANCE.format(Analytics.toEpochMillis(calendarDay.date), DateUtils.DATE_FORMAT));
        }
        ScheduleJobBinding binding2 = scheduleJobActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All three buttons are reset to the primary color first, so the previous highlight does
        // not linger.
        binding2.addButton.setColorFilter(ContextCompat.getColor(scheduleJobActivity, R.color.colorPrimary));
        ScheduleJobBinding binding3 = scheduleJobActivity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.deleteButton.setColorFilter(ContextCompat.getColor(scheduleJobActivity, R.color.colorPrimary));
        ScheduleJobBinding binding4 = scheduleJobActivity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.editButton.setColorFilter(ContextCompat.getColor(scheduleJobActivity, R.color.colorPrimary));
        int dateMode = scheduleJobActivity.getViewModel().dateMode;
        ImageButton button;
        // Mode 0 highlights add, 1 highlights delete and 2 highlights edit; e.g. mode 1 turns
        // delete white while add and edit stay primary. Any other value returns with all three
        // left in the primary color.
        if (dateMode != 0) {
            if (dateMode != 1) {
                if (dateMode != 2) {
                    return;
                }
                ScheduleJobBinding modeBinding = scheduleJobActivity.binding;
                if (modeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                button = modeBinding.editButton;
            } else {
                ScheduleJobBinding modeBinding = scheduleJobActivity.binding;
                if (modeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                button = modeBinding.deleteButton;
            }
        } else {
            ScheduleJobBinding modeBinding = scheduleJobActivity.binding;
            if (modeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            button = modeBinding.addButton;
        }
        button.setColorFilter(ContextCompat.getColor(scheduleJobActivity, R.color.colorWhite));
    }
}
