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
public abstract class DialogDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final AppCompatImageView previousIcon;

  public String mDate;

  /**
   * The viewOne argument is accepted but not stored.
   */
  public DialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton okButton, CalendarView calendarView,
      AppCompatImageView nextIcon, AppCompatImageView previousIcon, View viewOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.calendarView = calendarView;
    this.nextIcon = nextIcon;
    this.previousIcon = previousIcon;
  }

  /**
   * The date is passed as a nullable String, not a date type.
   */
  public abstract void setDate(@Nullable String date);
}
