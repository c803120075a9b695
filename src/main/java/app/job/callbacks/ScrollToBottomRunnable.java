/*
 * Scrolls the create-visit screen's scroll view to its bottom when run. Smooth scrolling is turned
 * on first so the move animates, and then fullScroll is called. An unset binding at either read
 * throws UninitializedPropertyAccessException.
 */
package app.job.callbacks;

import field.service.schedule.management.software.job.ui.CreateVisitActivity;

import app.ui.binding.CreateVisitBinding;
import kotlin.jvm.internal.Intrinsics;

/*
 Callback for the scroll view scrolling to bottom
 */
public final class ScrollToBottomRunnable implements Runnable {
    public final CreateVisitActivity activity;

    public ScrollToBottomRunnable(CreateVisitActivity createVisitActivity) {
        this.activity = createVisitActivity;
    }

    @Override
    public final void run() {
        CreateVisitActivity createVisitActivity = this.activity;
        CreateVisitActivity.Companion companion = CreateVisitActivity.Companion;
        Intrinsics.checkNotNullParameter(createVisitActivity, "this$0");
        CreateVisitBinding createVisitBinding = createVisitActivity.binding;
        if (createVisitBinding != null) {
            createVisitBinding.scrollView.setSmoothScrollingEnabled(true);
            CreateVisitBinding createVisitBinding2 = createVisitActivity.binding;
            if (createVisitBinding2 != null) {
                // 130 is View.FOCUS_DOWN, so fullScroll moves to the bottom of the content as it
                // is laid out when this runs; content added afterwards is not followed.
                createVisitBinding2.scrollView.fullScroll(130);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
