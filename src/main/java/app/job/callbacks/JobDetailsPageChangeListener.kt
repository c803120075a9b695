/*
 * Copies each selected ViewPager page index into the job details binding's position. Scroll and
 * scroll-state events are received but ignored.
 */
package app.job.callbacks

import androidx.viewpager.widget.ViewPager
import field.service.schedule.management.software.job.ui.JobDetailsActivity

class JobDetailsPageChangeListener(private val activity: JobDetailsActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        activity.binding.setPosition(position)
    }
}
