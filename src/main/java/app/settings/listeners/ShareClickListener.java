/*
 * On click, opens a URL built by Analytics.buildUrl from LazyStamps.defaultTag and the value held
 * by LazyStamps.linkPath, using AppUtils.openUrl.
 */
package app.settings.listeners;

import android.content.Context;
import android.view.View;

import app.util2.AppUtils;
import app.util2.LazyStamps;
import app.extensions.Analytics;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener in SettingsFragment that opens a link.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ShareClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getContext returns null once the fragment is detached; in that case the click does
        // nothing rather than throwing as requireContext would.
        Context context = fragment.getContext();
        if (context != null) {
            AppUtils appUtils = AppUtils.INSTANCE;
            appUtils.openUrl(context, Analytics.buildUrl(LazyStamps.defaultTag, (String) LazyStamps.linkPath.getValue()));
        }
    }
}
