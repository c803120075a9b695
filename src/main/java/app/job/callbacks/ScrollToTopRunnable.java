/*
 * Runnable for the staff job detail screen that enables smooth scrolling on its scroll view, then
 * scrolls it all the way down. It reads binding twice, and each read throws if binding is not yet
 * initialized, so it must be posted after the activity sets binding.
 */
package app.job.callbacks;

import field.service.schedule.management.software.job.ui.StaffJobDetailActivity;

import app.ui.binding.StaffJobDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopRunnable implements Runnable {
    public final StaffJobDetailActivity activity;

    public ScrollToTopRunnable(StaffJobDetailActivity staffJobDetailActivity) {
        this.activity = staffJobDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StaffJobDetailActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        StaffJobDetailBinding staffJobDetailBinding = this$0.binding;
        if (staffJobDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With smooth scrolling on, fullScroll animates the move instead of jumping.
        staffJobDetailBinding.scrollView.setSmoothScrollingEnabled(true);
        StaffJobDetailBinding staffJobDetailBinding2 = this$0.binding;
        if (staffJobDetailBinding2 != null) {
            // 130 is View.FOCUS_DOWN, passed to the scroll view's fullScroll.
            staffJobDetailBinding2.scrollView.fullScroll(130);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
