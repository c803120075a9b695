/*
 * Cancels the date picker: it clears the shared static isShowing flag and dismisses the dialog
 * without calling any date listener, so no date is reported.
 */
package app.calendar.controller;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
  public final DatePickerDialogFragment owner;

  @Override
  public final void onClick(View view) {
    DialogFragment dialogFragment = this.owner;
    Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
    DatePickerDialogFragment.isShowing = false;
    dialogFragment.dismiss();
  }

  public DismissClickListener(DatePickerDialogFragment owner) {
    this.owner = owner;
  }
}
