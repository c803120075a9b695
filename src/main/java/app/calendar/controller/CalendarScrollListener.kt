/*
 * Mirrors vertical scrolling: each change stores scrollY on the ScheduleFragment and scrolls the
 * timeline calendar to it, ignoring horizontal values.
 */
package app.calendar.controller

import field.service.schedule.management.software.widgets.MyScrollView

class CalendarScrollListener(
    private val fragment: ScheduleFragment,
    private val scrollHandler: TimelineCalendarFragment
) :
    MyScrollView.OnScrollChangedListener {
    override fun onScrollChanged(
        scrollView: MyScrollView,
        params: Int,
        scrollY: Int,
        oldParam: Int,
        oldY: Int
    ) {
        fragment.scrollPosition = scrollY
        scrollHandler.scrollTo(scrollY)
    }

}
