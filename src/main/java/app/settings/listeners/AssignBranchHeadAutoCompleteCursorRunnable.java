/*
 * Moves the caret of the activity's emailField autocomplete input to the end of its current text
 * whenever it runs. It reads the activity's binding only at run time, not at construction, so it
 * can be created before the binding exists but must run only after the binding is assigned.
 */
package app.settings.listeners;

import android.text.Editable;
import android.widget.AutoCompleteTextView;

import app.ui.binding.AssignBranchHeadBinding;
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable to set cursor position at end of branch autocomplete text.
 */
public final class AssignBranchHeadAutoCompleteCursorRunnable implements Runnable {
    /**
     * Activity whose binding holds emailField.
     */
    public final AssignBranchHeadActivity activity;

    public AssignBranchHeadAutoCompleteCursorRunnable(AssignBranchHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AssignBranchHeadActivity assignBranchHeadActivity = activity;

        Intrinsics.checkNotNullParameter(assignBranchHeadActivity, "this$0");
        AssignBranchHeadBinding binding = assignBranchHeadActivity.binding;
        if (binding == null) {
            // An unassigned binding raises Kotlin's uninitialized-property error naming binding
            // instead of a plain NullPointerException.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AutoCompleteTextView autoCompleteTextView = binding.emailField;
        Editable text = autoCompleteTextView.getText();
        // A null Editable counts as empty and puts the caret at 0; for the text "abc" the caret
        // goes to index 3, after the last character.
        autoCompleteTextView.setSelection(text == null ? 0 : text.length());
    }
}
