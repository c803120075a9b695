package app.apple.signin

import app.pager.SimplePageChangeListener
import field.service.schedule.management.software.login.ui.WelcomeScreenActivity
import shared.ext.logEvent
import shared.tracking.AnalyticsTracker

class WelcomePageChangeListener : SimplePageChangeListener() {
    override fun onPageSelected(position: Int) {
        AnalyticsTracker.logEvent(WelcomeScreenActivity.sliderEventName)
    }
}
