/*
 * Scrolls the create-job screen's scroll view smoothly to its bottom, reading the activity's
 * binding before each use and throwing an uninitialized-property error if the binding has not been
 * set yet.
 */
package app.job.callbacks;

import app.ui.binding.CreateJobActivityBinding;

import field.service.schedule.management.software.job.ui.CreateJobActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateJobScrollRunnable implements Runnable {

    public final CreateJobActivity activity;

    public CreateJobScrollRunnable(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        CreateJobActivityBinding createJobBinding2 = this.activity.binding;
        if (createJobBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Smooth scrolling has to be on before fullScroll so that the jump to the end animates
        // instead of snapping.
        createJobBinding2.scrollView.setSmoothScrollingEnabled(true);
        CreateJobActivityBinding createJobBinding22 = this.activity.binding;
        if (createJobBinding22 != null) {
            // 130 == View.FOCUS_DOWN
            createJobBinding22.scrollView.fullScroll(130);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
