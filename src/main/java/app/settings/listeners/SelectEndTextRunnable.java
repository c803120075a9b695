/*
 * Moves the cursor of the binding's cityField to the end of its text, packaged as a Runnable. A
 * null text puts the cursor at 0, and a 4-character entry puts it at 4, just after the last
 * character. The activity's binding must be initialised by the time this runs.
 */
package app.settings.listeners;

import android.text.Editable;

import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

import app.ui.binding.AssignBranchHeadBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SelectEndTextRunnable implements Runnable {

    public final AssignBranchHeadActivity activity;

    public SelectEndTextRunnable(AssignBranchHeadActivity assignBranchHeadActivity) {
        this.activity = assignBranchHeadActivity;
    }

    @Override
    public final void run() {
        AssignBranchHeadActivity assignBranchHeadActivity = this.activity;
        Intrinsics.checkNotNullParameter(assignBranchHeadActivity, "this$0");
        AssignBranchHeadBinding binding = assignBranchHeadActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NumericEditText numericEditText = binding.cityField;
        Editable text = numericEditText.getText();
        numericEditText.setSelection(text == null ? 0 : text.length());
    }
}
