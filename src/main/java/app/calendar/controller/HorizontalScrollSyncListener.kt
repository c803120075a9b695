/*
 * Keeps the left column scrolled horizontally in step with the main timeline scroll view. Vertical
 * movement is ignored.
 */
package app.calendar.controller

import field.service.schedule.management.software.widgets.MyHorizontalScrollView

class HorizontalScrollSyncListener(
    private val fragment: TimelineCalendarFragment) : MyHorizontalScrollView.OnScrollChangedListener {
    override fun onScrollChanged(scrollView: MyHorizontalScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        fragment.binding.scrollLeft.setScrollX(x)
    }
}
