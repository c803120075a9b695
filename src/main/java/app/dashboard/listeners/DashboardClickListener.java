/*
 * Stateless click handler shared through a single instance. A click ignores its view and logs an
 * analytics event named by the value of HomeActivity.clickEvent.
 */
package app.dashboard.listeners;

import android.view.View;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;

import java.util.Objects;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * It can be reused for any number of views because it holds no state.
     */
    public static final DashboardClickListener INSTANCE = new DashboardClickListener();

    @Override
    public final void onClick(View view) {
        HomeActivity.Companion companion = HomeActivity.Companion;
        analytics.core.Analytics target = analytics.core.Analytics.instance;
        Objects.requireNonNull(HomeActivity.Companion);
        app.extensions.Analytics.logEvent(target, HomeActivity.clickEvent.getValue());
    }
}
