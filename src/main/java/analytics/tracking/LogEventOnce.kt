package analytics.tracking

import analytics.core.Analytics
import app.extensions.logEvent
import app.util2.EventNames

/** Logs [eventName] only the first time in this process; later calls with the same name log nothing. */
fun logEventOnce(core: Analytics, eventName: String) {
    if (EventNames.recentEvents.contains(eventName)) return
    EventNames.recentEvents.add(eventName)
    core.logEvent(eventName)
}
