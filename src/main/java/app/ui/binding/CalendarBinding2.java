package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.widgets.calendarView.CalendarView;

/**
 * Base binding for a calendar with previous and next controls and a date string variable.
 */
public abstract class CalendarBinding2 extends ViewDataBinding {
  @NonNull
  public final MaterialButton prevButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView previousIcon;

  @NonNull
  public final AppCompatImageView nextIcon;

  public String mDate;

  /**
   * The viewOne argument is accepted but not stored.
   */
  public CalendarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton prevButton, MaterialButton nextButton, CalendarView calendarView,
      AppCompatImageView previousIcon, AppCompatImageView nextIcon, View viewOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.calendarView = calendarView;
    this.previousIcon = previousIcon;
    this.nextIcon = nextIcon;
  }

  /**
   * The date is passed as a nullable String, not a date type.
   */
  public abstract void setDate(@Nullable String date);
}
