/*
 * Timer tasks run on a background thread, so the auto-scroll step is posted to the activity's
 * handler.
 */
package app.dashboard.listeners

import field.service.schedule.management.software.dashboard.ui.TutorialActivity
import java.util.TimerTask

class TutorialTimerTask(private val activity: TutorialActivity) : TimerTask() {
    override fun run() {
        activity.handler.post(TutorialAutoScroll(activity))
    }
}
