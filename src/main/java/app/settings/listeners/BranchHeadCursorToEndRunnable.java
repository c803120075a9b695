package app.settings.listeners;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.AssignBranchHeadBinding;

import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moves the cursor of the input field to the end of its text.
 */
public final class BranchHeadCursorToEndRunnable implements Runnable {
    public final AssignBranchHeadActivity activity;

    @Override  // java.lang.Runnable
    public final void run() {
        AssignBranchHeadActivity assignBranchHeadActivity = this.activity;
        Intrinsics.checkNotNullParameter(assignBranchHeadActivity, "this$0");
        AssignBranchHeadBinding assignBranchHeadBinding = assignBranchHeadActivity.binding;
        if (assignBranchHeadBinding != null) {
            AppCompatEditText appCompatEditText = assignBranchHeadBinding.nameField;
            Editable text = appCompatEditText.getText();
            // A null Editable is handled as empty, so the cursor is placed at 0. Otherwise it goes
            // after the last character, for example at 5 for "Alpha".
            appCompatEditText.setSelection(text == null ? 0 : text.length());
            return;
        }
        // This is reached only if the activity's binding has not been set yet, and it always
        // throws.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public BranchHeadCursorToEndRunnable(AssignBranchHeadActivity assignBranchHeadActivity) {
        this.activity = assignBranchHeadActivity;
    }
}
