/*
 * Logs DashboardFragment's switch event once through the shared Analytics instance when the
 * selected page index is 1; any other index does nothing.
 */
package app.dashboard.listeners

import analytics.core.Analytics
import analytics.tracking.logEventOnce

class DashboardPageSelectedAction : Function1<Any, Unit> {
    override fun invoke(obj: Any) {
        // The argument must be a Number, or the cast throws.
        if ((obj as Number).toInt() == 1) {
            logEventOnce(
                Analytics.instance,
                DashboardFragment.DashboardSwitchEvent
            )
        }
    }
}
