/*
 * Passes each ViewPager scroll position and fractional offset to the tracker and discards the
 * pixel offset.
 */
package app.calendar.decor

import androidx.viewpager.widget.ViewPager

class PageScrollForwarder(private val tracker: PageSelectionTracker) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = tracker.onPageScrolled(position, positionOffset)

}
