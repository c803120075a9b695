package app.calendar.decor

import app.pager.PageChangeCallback

/**
 * Forwards only page and fraction. The pixel offset is dropped.
 */
class PageScrollForwarder(private val tracker: PageSelectionTracker) : PageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = tracker.onPageScrolled(position, positionOffset)

}
