/*
 * Handles a click on the dashboard by opening a fixed scheduling web page, using the fragment's
 * host activity and AppUtils.openUrl.
 */
package app.dashboard.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CalendlyClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public CalendlyClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment dashboardFragment = this.fragment;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        AppUtils appUtils = AppUtils.INSTANCE;
        // requireActivity throws IllegalStateException if the fragment is no longer attached, so a
        // click that arrives after detaching crashes instead of opening the page.
        FragmentActivity requireActivity = dashboardFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        appUtils.openUrl(requireActivity, "https://calendly.com/example-support/30min");
    }
}
