/*
 * Run after the timeline list is laid out. It shrinks the scroll view when the content is shorter,
 * then restores the vertical scroll position.
 */
package app.calendar.controller

import app.util2.AppUtils

class ListHeightUpdater(
    private val heightPx: Int,
    private val fragment: TimelineCalendarFragment) : Function0<Unit> {
    override fun invoke() {
        if(heightPx<fragment.binding.scrollView.height)
            // The one dp taken off keeps the view just below the content height.
            fragment.binding.scrollView.layoutParams.height = heightPx - AppUtils.dpToPx(fragment.requireContext(), 1)
        // scroll down by at least seven hour rows
        val li = (fragment.hourHeight * (7)).toInt()
        // Uses the saved offset, but never less than seven rows. For example, with hourHeight 60
        // and no callback, it scrolls to max(0, 420) = 420.
        fragment.scrollTo(Math.max(fragment.scrollCallback?.getScrollOffset()?:0, li))
    }
}
