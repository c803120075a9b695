/*
 * Runs on each global layout pass of the customer selection screen and decides whether its
 * recycler view shows an index bar. The bar is hidden when the root view is more than 200dp taller
 * than the binding root, shown when more than nine customers are loaded, and otherwise left as it
 * is. It reads the activity's binding and customers list directly, so a layout pass before binding
 * is set ends in an exception.
 */
package app.job.callbacks;

import android.view.ViewTreeObserver;

import field.service.schedule.management.software.job.ui.CustomerSelectionActivity;

import app.ui.binding.CustomerSelectionActivityBinding;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CustomerSelectionActivity activity;

    public CustomerLayoutListener(CustomerSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        {
            final CustomerSelectionActivity s = activity;
                Intrinsics.checkNotNullParameter(s, "this$0");
                CustomerSelectionActivityBinding customerSelectionActivityBinding = s.binding;
                boolean show = false;
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // never runs and the code below only sees a set binding; each later binding read
                // follows the same rule.
                if (customerSelectionActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    customerSelectionActivityBinding = null;
                }
                // Worked case: a 2000px root view over a 1200px content root leaves 800px; if
                // dpToPx gives 400px for 200dp, then 800 > 400 and the bar is hidden.
                int height = customerSelectionActivityBinding.getRoot().getRootView().getHeight();
                CustomerSelectionActivityBinding customerSelectionActivityBinding2 = s.binding;
                if (customerSelectionActivityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    customerSelectionActivityBinding2 = null;
                }
                // A height difference above 200dp means the soft keyboard is open
                if (height - customerSelectionActivityBinding2.getRoot().getHeight() > AppUtils.INSTANCE.dpToPx(s, 200)) {
                    CustomerSelectionActivityBinding customerSelectionActivityBinding3 = s.binding;
                    if (customerSelectionActivityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        customerSelectionActivityBinding3 = null;
                    }
                    customerSelectionActivityBinding3.recyclerView.setIndexBarVisibility(false);
                    return;
                }
                // Checked only when the keyboard test fails: 10 customers shows the bar, while 9
                // or fewer returns without touching it, so an earlier hide stays in place.
                if (s.customers.size() > 9) {
                    show = true;
                }
                if (!show) {
                    return;
                }
                CustomerSelectionActivityBinding customerSelectionActivityBinding4 = s.binding;
                if (customerSelectionActivityBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    customerSelectionActivityBinding4 = null;
                }
                customerSelectionActivityBinding4.recyclerView.setIndexBarVisibility(true);

        }
    }
}
