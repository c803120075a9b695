/*
 * Moves the caret of the activity's addressField input to the end of its current text whenever it
 * runs. The binding is looked up only at run time, so the runnable may be built early, but it must
 * execute after the binding is assigned.
 */
package app.settings.listeners;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.AssignBranchHeadBinding;
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable to set cursor position to end of the text field.
 */
public final class AssignBranchHeadTextCursorRunnable implements Runnable {
    /**
     * Activity whose binding holds addressField.
     */
    public final AssignBranchHeadActivity activity;

    public AssignBranchHeadTextCursorRunnable(AssignBranchHeadActivity activity) {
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
        AppCompatEditText appCompatEditText = binding.addressField;
        Editable text = appCompatEditText.getText();
        // A null Editable is treated as empty, giving position 0; for "12 Main St" the caret goes
        // to 10, after the last character.
        appCompatEditText.setSelection(text == null ? 0 : text.length());
    }
}
