/*
 * Keeps the right pane's horizontal offset equal to the listened scroll view, copying only x and
 * ignoring vertical movement.
 */
package app.calendar.controller

import field.service.schedule.management.software.widgets.MyHorizontalScrollView

class ScrollSyncListener(private val fragment: TimelineCalendarFragment) : MyHorizontalScrollView.OnScrollChangedListener {
    override fun onScrollChanged(scrollView: MyHorizontalScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        // mirror the horizontal scroll onto the right pane
        fragment.binding.scrollRight.scrollX = x
    }
}
