package app.common

/**
 * The screen that hosts the schedule timeline (TimelineCalendarFragment) and keeps the hour
 * column beside it at the same vertical offset.
 */
interface ScheduleHost {
    /** The vertical offset the host saved last. */
    fun getScrollOffset(): Int

    /** Moves the hour column to [offset] and saves it. */
    fun scrollToOffset(offset: Int)

    /** The timeline has been laid out with the given height; the host restores its offset. */
    fun onHeightChanged(height: Int)

    /** The user scrolled the timeline to [y]; the hour column follows. */
    fun onVerticalScroll(y: Int) = scrollToOffset(y)
}
