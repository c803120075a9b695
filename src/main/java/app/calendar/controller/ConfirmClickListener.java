/*
 * Confirms the date picker: it clears the isShowing flag, dismisses the dialog, and then passes
 * the current calDate value to dateSelectedListener when one is set.
 */
package app.calendar.controller;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
  public final DatePickerDialogFragment owner;

  @Override
  public final void onClick(View view) {
    DatePickerDialogFragment datePickerDialogFragment = this.owner;
    Intrinsics.checkNotNullParameter(datePickerDialogFragment, "this$0");
    // The flag is static, so it is shared by every DatePickerDialogFragment instance.
    DatePickerDialogFragment.isShowing = false;
    datePickerDialogFragment.dismiss();
    Function1 dateSelectedListener = datePickerDialogFragment.dateSelectedListener;
    if (dateSelectedListener != null) {
      dateSelectedListener.invoke(datePickerDialogFragment.getCalDate().getValue());
    }
  }

  public ConfirmClickListener(DatePickerDialogFragment owner) {
    this.owner = owner;
  }
}
