/*
 * Mirrors vertical scrolling of the schedule's scroll view: each change records the new y on the
 * activity and scrolls the timeline fragment to the same offset, while x is ignored.
 */
package app.job.callbacks

import app.calendar.controller.TimelineCalendarFragment
import field.service.schedule.management.software.job.ui.ScheduleJobActivity
import field.service.schedule.management.software.widgets.MyScrollView

class ScheduleScrollListener(
    private val activity: ScheduleJobActivity,
    private val controller: TimelineCalendarFragment
) : MyScrollView.OnScrollChangedListener {

    override fun onScrollChanged(scrollView: MyScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        activity.scrollY = y
        controller.scrollTo(y)
    }
}
