package app.settings.listeners;

import android.view.View;

import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that scrolls the profile form to the bottom.
 */
public final class PostClickListener implements View.OnClickListener {

    public final EditBusinessProfileActivity activity;

    /**
     * @param activity the activity whose scroll view is used
     */
    public PostClickListener(EditBusinessProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * This method is triggered when the corresponding view is clicked.
     * It posts a {@link ScrollToBottomRunnable} to the profile form's scroll view.
     *
     * @param view The View that was clicked.
     */
    @Override
    public final void onClick(View view) {
        EditBusinessProfileActivity this_ = this.activity;

        Intrinsics.checkNotNullParameter(this_, "this$0");

        // Posting defers the scroll until the scroll view has finished its current layout pass.
        this_.binding.scrollView.post(new ScrollToBottomRunnable(this_));
    }
}
