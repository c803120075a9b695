package app.dashboard.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.extensions.Analytics;

/**
 * Logs a tap on the company size field when the touch ends.
 */
public final class CompanySizeTouchListener implements View.OnTouchListener {
    public static final CompanySizeTouchListener INSTANCE = new CompanySizeTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 1 is ACTION_UP, so the tap is logged once per gesture, not on every move.
        if (event.getAction() == 1) {
            Analytics.logEvent(analytics.core.Analytics.instance, "tap_on_company_size", null);
        }
        // The touch counts as handled only if the view has a click listener, and that listener
        // still runs once, when the touch ends.
        return event.getAction() == 1 ? view.performClick() : view.hasOnClickListeners();
    }
}
