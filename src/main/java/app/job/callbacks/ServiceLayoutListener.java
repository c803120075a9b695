/*
 * Runs on each global layout pass of the products and services screen and sets the index bar of
 * its list view from two tests: a keyboard check on the bottom layout, then the count of displayed
 * services. Unlike the customer screen listener, every branch sets the bar, so a short list hides
 * it even after it was shown. Each binding read throws if the activity's binding is not yet set.
 */
package app.job.callbacks;

import android.view.ViewTreeObserver;

import field.service.schedule.management.software.job.ui.ProductAndServiceActivity;

import app.ui.binding.ProductAndServiceBinding;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProductAndServiceActivity activity;

    public ServiceLayoutListener(ProductAndServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        {
            final ProductAndServiceActivity s = activity;
                Intrinsics.checkNotNullParameter(s, "this$0");
                ProductAndServiceBinding productAndServiceBinding = s.binding;
                boolean z = false;
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // never runs and later lines only see a set binding; each repeated read below
                // follows the same rule.
                if (productAndServiceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    productAndServiceBinding = null;
                }
                // The height gap is measured between the whole root view and bottomLayout, not the
                // screen's content root.
                int height = productAndServiceBinding.bottomLayout.getRootView().getHeight();
                ProductAndServiceBinding productAndServiceBinding2 = s.binding;
                if (productAndServiceBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    productAndServiceBinding2 = null;
                }
                // A height difference above 200dp means the soft keyboard is open
                if (height - productAndServiceBinding2.bottomLayout.getHeight() > AppUtils.INSTANCE.dpToPx(s, 200)) {
                    z = true;
                }
                // z is true only when the height gap exceeds the dp threshold, and in that case
                // the bar is hidden whatever the service count.
                if (z) {
                    ProductAndServiceBinding productAndServiceBinding3 = s.binding;
                    if (productAndServiceBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        productAndServiceBinding3 = null;
                    }
                    productAndServiceBinding3.listView.setIndexBarVisibility(false);
                } else if (s.getViewModel().displayedServices.size() > 4) {
                    ProductAndServiceBinding productAndServiceBinding4 = s.binding;
                    if (productAndServiceBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        productAndServiceBinding4 = null;
                    }
                    productAndServiceBinding4.listView.setIndexBarVisibility(true);
                } else {
                    ProductAndServiceBinding productAndServiceBinding5 = s.binding;
                    if (productAndServiceBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        productAndServiceBinding5 = null;
                    }
                    productAndServiceBinding5.listView.setIndexBarVisibility(false);
                }

        }
    }
}
