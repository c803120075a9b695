package app.apple.signin

import app.pager.SimplePageChangeListener
import field.service.schedule.management.software.login.ui.WelcomeScreenActivity
import app.extensions.logEvent

class WelcomePageChangeListener : SimplePageChangeListener() {
    override fun onPageSelected(position: Int) {
        app.extensions.Analytics.logEvent(WelcomeScreenActivity.sliderEventName)
    }
}
