/*
 * Keeps the client details info layout in step with the selected pager page and hands the page
 * index to the binding. Pages 0 and 2 hide the layout. Page 1 shows it unless the call icon
 * displays the white filter drawable. Any other index leaves the layout unchanged.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity

class ClientDetailsPageChangeListener(
    private val activity: ClientDetailsActivity
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(newPosition: Int) {
        if (newPosition == 0) {
            activity.binding.infoLayout.visibility = View.GONE
        } else if (newPosition == 1) {
            // Drawables are compared by constant state because getDrawable returns a new instance
            // on each call. A null state on the icon falls through to showing the layout.
            val constantState = activity.binding.callIcon.drawable.constantState
            if (constantState != null && constantState == ContextCompat.getDrawable(
                    activity, R.drawable.icn_filter_white
                )?.constantState
            ) {
                activity.binding.infoLayout.visibility = View.GONE
            } else {
                activity.binding.infoLayout.visibility = View.VISIBLE
            }
        } else if (newPosition == 2) {
            activity.binding.infoLayout.visibility = View.GONE
        }
        activity.binding.setPosition(newPosition)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
