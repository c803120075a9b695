/*
 * Logs the welcome slider analytics event each time a page is selected; the page position is
 * ignored.
 */
package app.apple.signin

import androidx.viewpager.widget.ViewPager
import field.service.schedule.management.software.login.ui.WelcomeScreenActivity
import app.extensions.logEvent

class WelcomePageChangeListener : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        app.extensions.Analytics.logEvent(WelcomeScreenActivity.sliderEventName)
    }
}
