/*
 * Smoothly scrolls the business profile's scroll view vertically to the bottom edge of the name
 * layout, using the edge position read when it runs.
 */
package app.settings.listeners;

import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;

import app.ui.binding.EditBusinessProfileBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable to scroll to the name field.
 */
public final class EditBusinessProfileScrollRunnable implements Runnable {
    public final EditBusinessProfileActivity activity;

    public EditBusinessProfileScrollRunnable(EditBusinessProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EditBusinessProfileActivity editBusinessProfileActivity = activity;
        Intrinsics.checkNotNullParameter(editBusinessProfileActivity, "this$0");
        EditBusinessProfileBinding editBusinessProfileBinding = editBusinessProfileActivity.binding;
        if (editBusinessProfileBinding != null) {
            // getBottom is measured relative to the name layout's parent, so it matches the scroll
            // offset only when that parent starts at the top of the scrolled content; for a bottom
            // of 480 px, the view scrolls to y=480 with x held at 0.
            editBusinessProfileBinding.scrollView.smoothScrollTo(0, editBusinessProfileBinding.nameLayout.getBottom());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
