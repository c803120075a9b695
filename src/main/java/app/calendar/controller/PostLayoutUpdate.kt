/*
 * Schedules the timeline height update only while the fragment is visible, attached and not being
 * removed.
 */
package app.calendar.controller

class PostLayoutUpdate(private val fragment: TimelineCalendarFragment) : Function0<Unit> {
    override fun invoke() {
        if(!fragment.isVisible || fragment.activity==null || fragment.isRemoving) { return}
        // Posting puts HeightRunnable on the view's message queue, so it runs after the current
        // layout work.
        fragment.binding.relativeTwo.post(HeightRunnable(fragment))
    }
}
