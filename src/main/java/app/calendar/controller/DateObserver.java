/*
 * Reacts to a newly selected calendar day on the schedule screen. If the flView container already
 * holds a TimelineCalendarFragment, only that fragment's date changes. Otherwise a new timeline is
 * created, wired for scrolling and swapped in, and the view model is reset to date mode 0 with a
 * one-day label. The summary text then becomes the today title or a formatted date. Finally, all
 * three date-mode buttons are tinted with the primary colour and the one for the current mode is
 * turned white.
 */
package app.calendar.controller;

import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.calendar.data.CalendarDay;
import app.schedule.viewmodel.ScheduleViewModel;
import app.util2.DateUtils;

import app.extensions.Analytics;

import field.service.schedule.management.software.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class DateObserver implements Observer {
  public final ScheduleFragment owner;

  @Override
  public final void onChanged(Object obj) {
    ImageButton button;
    CalendarDay calendarDay = (CalendarDay) obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    Fragment fragment = this.owner.getChildFragmentManager().findFragmentById(R.id.flView);
    if (fragment instanceof TimelineCalendarFragment) {
      ((TimelineCalendarFragment) fragment).setSelectedDate(calendarDay.date);
    } else {
      TimelineCalendarFragment timelineCalendarFragment = new TimelineCalendarFragment();
      // The new timeline reports back to the schedule fragment through scrollCallback, and the
      // outer scroll view forwards scrolls through CalendarScrollListener, which holds both
      // fragments.
      timelineCalendarFragment.scrollCallback = this.owner;
      this.owner.binding.scrollView.setOnScrollviewListener(new CalendarScrollListener(this.owner, timelineCalendarFragment));
      FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
      FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
      Intrinsics.checkNotNullExpressionValue(backStackRecord, "beginTransaction()");
      backStackRecord.replace(R.id.flView, timelineCalendarFragment);
      backStackRecord.commit();
      // Switching into the timeline means day mode: count 0, dateMode 0, and a label whose start
      // and end are the same date.
      this.owner.binding.setCount(0);
      this.owner.getViewModel().dateMode = 0;
      ScheduleViewModel viewModel = this.owner.getViewModel();
      LocalDate localDate2 = calendarDay.date;
      viewModel.updateDateLabel(localDate2, localDate2);
    }
    // The comparison uses LocalDate.now() in the device's default zone. Any other date is
    // converted to epoch millis and formatted with DateUtils.DATE_FORMAT.
    if (Intrinsics.areEqual(calendarDay.date, LocalDate.now())) {
      this.owner.getViewModel().getSummary().setValue(this.owner.getString(R.string.title_today));
    } else {
      this.owner.getViewModel().getSummary().setValue(DateUtils.INSTANCE.format(Analytics.toEpochMillis(calendarDay.date), DateUtils.DATE_FORMAT));
    }
    // All three buttons are reset first, so only the current mode's button ends up white.
    this.owner.binding.fabPrimary.setColorFilter(ContextCompat.getColor(this.owner.requireContext(), R.color.colorPrimary));
    this.owner.binding.fabTertiary.setColorFilter(ContextCompat.getColor(this.owner.requireContext(), R.color.colorPrimary));
    this.owner.binding.fabSecondary.setColorFilter(ContextCompat.getColor(this.owner.requireContext(), R.color.colorPrimary));
    int i = this.owner.getViewModel().dateMode;
    // highlight the button of the current date mode
    if (i != 0) {
      if (i == 1) {
        button = this.owner.binding.fabTertiary;
      } else if (i != 2) {
        return;
      } else {
        button = this.owner.binding.fabSecondary;
      }
    } else {
      button = this.owner.binding.fabPrimary;
    }
    button.setColorFilter(ContextCompat.getColor(this.owner.requireContext(), R.color.colorWhite));
  }

  public DateObserver(ScheduleFragment owner) {
    this.owner = owner;
  }
}
