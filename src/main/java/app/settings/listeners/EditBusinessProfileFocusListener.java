/*
 * When the watched view gains focus, schedules a smooth scroll of the business profile scroll view
 * toward the bottom of the name layout. Losing focus does nothing.
 */
package app.settings.listeners;

import android.view.View;

import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;

import app.ui.binding.EditBusinessProfileBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for focus changes in EditBusinessProfileActivity.
 * Scrolls to the name field when the view gains focus.
 */
public final class EditBusinessProfileFocusListener implements View.OnFocusChangeListener {
    public final EditBusinessProfileActivity activity;

    public EditBusinessProfileFocusListener(EditBusinessProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditBusinessProfileActivity editBusinessProfileActivity = activity;
        Intrinsics.checkNotNullParameter(editBusinessProfileActivity, "this$0");
        if (hasFocus) {
            EditBusinessProfileBinding binding = editBusinessProfileActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Posting runs the scroll later on the UI thread instead of inside the focus callback,
            // and the runnable reads the binding again when it runs, so it uses the layout
            // positions current at that moment.
            binding.scrollView.post(new EditBusinessProfileScrollRunnable(editBusinessProfileActivity));
        }
    }
}
