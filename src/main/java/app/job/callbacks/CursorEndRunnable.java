/*
 * Moves the text cursor of the quantity input on the service/material screen to just after its
 * last character.
 */
package app.job.callbacks;

import android.text.Editable;

import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

import app.ui.binding.JobServiceMaterialActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CursorEndRunnable implements Runnable {
    public final JobServiceMaterialActivity activity;

    public CursorEndRunnable(JobServiceMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        JobServiceMaterialActivity activity = this.activity;
        JobServiceMaterialActivityBinding binding = activity.binding;
        // Throws if the activity's binding has not been assigned yet; the throw null after it is
        // never reached and only ends the branch for the compiler.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NumericEditText input = binding.quantityInput;
        Editable text = input.getText();
        // A null Editable is treated as empty, so the cursor goes to 0; for the text "12.5" the
        // selection is set to 4.
        input.setSelection(text == null ? 0 : text.length());
    }
}
