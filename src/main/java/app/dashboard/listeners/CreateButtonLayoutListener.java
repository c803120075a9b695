/*
 * Shows or hides the dashboard's create card on each global layout pass of the DashboardFragment
 * it holds. Staff users never see it. For everyone else, including a null user, the card is hidden
 * while the layout is shorter than its window root view by more than 200dp, such as when the
 * keyboard takes that space, and shown otherwise.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;

import app.util2.AppUtils;

import com.velrevo.model.User;

import kotlin.text.StringsKt;

public final
class CreateButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DashboardFragment fragment;

    @Override
    public final void onGlobalLayout() {
        DashboardFragment tmp0 = this.fragment;
        int i1 = tmp0.binding.getRoot().getRootView().getHeight();
        // Space between the window's root view and the layout, e.g. taken by the soft keyboard
        int i = i1 - tmp0.binding.getRoot().getHeight();
        User user0 = tmp0.getViewModel().currentUser;
        if (!StringsKt.equals(user0 == null ? null : user0.userType, "staff", true)) {
            Context context0 = tmp0.getContext();
            // Skips the update while the fragment has no context, because requireContext below
            // would throw.
            if (context0 == null) {
                return;
            }
            else {
                AppUtils instance0 = AppUtils.INSTANCE;
                Context context1 = tmp0.requireContext();
                int i2 = instance0.dpToPx(context1, 200);
                // For example, a root of 2000px and a layout of 1200px give 800px; if 200dp
                // converts to 550px on the device, 800 > 550 and the card is hidden.
                if (i <= i2) {
                    CardView ie = tmp0.binding.cvCreate;
                    app.extensions.Analytics.show(ie);
                    return;
                }
                else {
                    CardView be = tmp0.binding.cvCreate;
                    app.extensions.Analytics.hide(be);
                    return;
                }
            }
        }
        else {
            CardView ae = tmp0.binding.cvCreate;
            app.extensions.Analytics.hide(ae);
        }
    }

    public CreateButtonLayoutListener(DashboardFragment dashboardFragment0) {
        this.fragment = dashboardFragment0;
    }
}
