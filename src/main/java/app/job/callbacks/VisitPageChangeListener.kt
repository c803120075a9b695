/*
 * Keeps the visit details binding in step with the pager: each selected page index is written to
 * binding.position, while scroll offsets and scroll state changes are ignored.
 */
package app.job.callbacks

import androidx.viewpager.widget.ViewPager
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity

class VisitPageChangeListener(private val activity: JobVisitDetailsActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        activity.binding.position = position
    }
}
