/*
 * Passes the timeline's vertical scroll position to scrollCallback. Nothing happens when no
 * callback is set.
 */
package app.calendar.controller

import field.service.schedule.management.software.widgets.MyScrollView

class VerticalScrollListener(private val fragment: TimelineCalendarFragment) : MyScrollView.OnScrollChangedListener {
    override fun onScrollChanged(scrollView: MyScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        fragment.scrollCallback?.onVerticalScroll(y)
    }
}
