/*
 * Moves the caret of the activity's phoneField input to the end of its current text whenever it
 * runs. The binding is read only when the runnable executes, so construction may happen early, but
 * running before the binding is assigned fails.
 */
package app.settings.listeners;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.AssignBranchHeadBinding;
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable to set cursor position to end of the text.
 */
public final class AssignBranchHeadEditTextCursorRunnable implements Runnable {
    /**
     * Activity whose binding holds phoneField.
     */
    public final AssignBranchHeadActivity activity;

    public AssignBranchHeadEditTextCursorRunnable(AssignBranchHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AssignBranchHeadActivity assignBranchHeadActivity = activity;

        Intrinsics.checkNotNullParameter(assignBranchHeadActivity, "this$0");
        AssignBranchHeadBinding binding = assignBranchHeadActivity.binding;
        if (binding == null) {
            // An unassigned binding raises Kotlin's uninitialized-property error naming binding
            // rather than a NullPointerException.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatEditText appCompatEditText = binding.phoneField;
        Editable text = appCompatEditText.getText();
        // A null Editable is treated as empty, giving position 0; for the text "555" the caret
        // lands at 3, after the last digit.
        appCompatEditText.setSelection(text == null ? 0 : text.length());
    }
}
