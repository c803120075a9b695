/*
 * Advances the tutorial pager by one page per run and wraps back to the first page after the last
 * one. The activity's currentPage holds the index of the next page to show.
 */
package app.dashboard.listeners;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.TutorialBinding;

import field.service.schedule.management.software.dashboard.ui.TutorialActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialAutoScroll implements Runnable {
    public final TutorialActivity activity;

    @Override
    public final void run() {
        TutorialActivity tutorialActivity = this.activity;
        Intrinsics.checkNotNullParameter(tutorialActivity, "this$0");
        // Wrap around after the last page
        if (tutorialActivity.currentPage == tutorialActivity.getViewModel().getItems().size()) {
            tutorialActivity.currentPage = 0;
        }
        TutorialBinding binding = tutorialActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager viewPager = binding.viewPager;
        int i2 = tutorialActivity.currentPage;
        // The post-increment shows page i2 and leaves currentPage one ahead. With 3 items the runs
        // show 0, 1, 2; then currentPage equals 3, the size, and resets to 0.
        tutorialActivity.currentPage = i2 + 1;
        viewPager.setCurrentItem(i2, true);
    }

    public TutorialAutoScroll(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }
}
