/*
 * Holds the views of the schedule home screen and declares six bindable variables with abstract
 * setters. These views are a calendar, three floating action buttons, frames, icons, a divider, a
 * scroll view and a title, plus the included empty-state binding. Several views are stored under
 * names that differ from their constructor arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.calendar.controller.ScheduleFragment;
import app.schedule.viewmodel.ScheduleViewModel;
import field.service.schedule.management.software.widgets.MyScrollView;
import field.service.schedule.management.software.widgets.calendarView.CalendarView;

public abstract class HomeContentBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FloatingActionButton fabPrimary;

  @NonNull
  public final FloatingActionButton fabSecondary;

  @NonNull
  public final FloatingActionButton fabTertiary;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * The included layout is exposed as its own binding, so its views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final SelectableItemBinding emptyState;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Visible, enabled and loading are boxed Booleans, so each one can be null as well as true or
   * false.
   */
  public Boolean mVisible;

  public Boolean mEnabled;

  public Boolean mLoading;

  /**
   * The schedule variable holds a ScheduleFragment, and the calendar variable below holds a
   * ScheduleViewModel.
   */
  public ScheduleFragment mSchedule;

  public ScheduleViewModel mCalendar;

  /**
   * This is a boxed Integer, so count may be null.
   */
  public Integer mCount;

  /**
   * Most arguments go to fields of the same name, but profileDivider is stored as divider,
   * ratingBar as layoutContainer and recyclerContainer as scrollView.
   */
  public HomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, FloatingActionButton fabPrimary,
      FloatingActionButton fabSecondary, FloatingActionButton fabTertiary, FrameLayout frameOne,
      FrameLayout frameTwo, LinearLayout layoutMain, FrameLayout frameThree,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, View profileDivider, LinearLayout ratingBar,
      SelectableItemBinding emptyState, MyScrollView recyclerContainer, Toolbar toolbar,
      AppCompatTextView titleText) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.fabPrimary = fabPrimary;
    this.fabSecondary = fabSecondary;
    this.fabTertiary = fabTertiary;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.layoutMain = layoutMain;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.divider = profileDivider;
    this.layoutContainer = ratingBar;
    this.emptyState = emptyState;
    this.scrollView = recyclerContainer;
    this.titleText = titleText;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setSchedule(@Nullable ScheduleFragment schedule);

  public abstract void setCalendar(@Nullable ScheduleViewModel calendar);

  public abstract void setCount(@Nullable Integer count);
}
