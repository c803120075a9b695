/*
 * Re-evaluates the fast-scroll index bar of the client list after every global layout pass. The
 * gap between the root view's height and the list container's height decides the outcome: above
 * 200 dp the bar is hidden, otherwise it is shown if the client list has entries. Both heights are
 * read through the fragment's binding, which must be initialized before layout happens.
 */
package app.ui.callbacks;

import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.BaseSearchBinding;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class IndexBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ClientListFragment fragment;

    public IndexBarLayoutListener(ClientListFragment clientListFragment) {
        this.fragment = clientListFragment;
    }

    @Override
    public final void onGlobalLayout() {
        ClientListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BaseSearchBinding baseSearchBinding = fragment.binding;
        if (baseSearchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int height = baseSearchBinding.frameContainer.getRootView().getHeight();
        BaseSearchBinding baseSearchBinding2 = fragment.binding;
        if (baseSearchBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The gap is in pixels; for example, a 2000 px root and a 1200 px container give 800,
        // which hides the bar whenever 200 dp converts to fewer pixels.
        int height2 = height - baseSearchBinding2.frameContainer.getHeight();
        AppUtils appUtils = AppUtils.INSTANCE;
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // A large gap between root and container height means the soft keyboard is open
        if (height2 > appUtils.dpToPx(requireActivity, 200)) {
            BaseSearchBinding baseSearchBinding3 = fragment.binding;
            if (baseSearchBinding3 != null) {
                baseSearchBinding3.fastScrollList.setIndexBarVisibility(false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // With an empty list nothing is changed, so a bar hidden earlier stays hidden until a
        // later layout pass finds entries present.
        if (fragment.clientList.size() > 0) {
            BaseSearchBinding baseSearchBinding4 = fragment.binding;
            if (baseSearchBinding4 != null) {
                baseSearchBinding4.fastScrollList.setIndexBarVisibility(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
