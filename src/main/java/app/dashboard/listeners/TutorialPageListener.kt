/*
 * Keeps the tutorial activity's currentPage equal to the page the ViewPager last reported as
 * selected.
 */
package app.dashboard.listeners

import androidx.viewpager.widget.ViewPager
import field.service.schedule.management.software.dashboard.ui.TutorialActivity

class TutorialPageListener(
    private val activity: TutorialActivity
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        activity.currentPage = position
    }
}
