package app.ui2

import field.service.schedule.management.software.widgets.swipelayout.SwipeRevealLayout

/**
 * Keeps the open/closed state of a list's swipe rows by row id, so a recycled view shows the state
 * of the row it is bound to, and only one row stays open at a time.
 */
class SwipeStateManager {
    /** The row view bound to each id. */
    val layouts: MutableMap<String?, SwipeRevealLayout> = HashMap()

    /** The last state of each row (SwipeRevealLayout.STATE_*). */
    val states: MutableMap<String?, Int> = HashMap()

    /** Ids of rows that can't be swiped. */
    val lockedIds: MutableSet<String?> = HashSet()

    /** Closes every open row other than [id]'s. */
    fun closeOthers(id: String?, layout: SwipeRevealLayout) {
        for ((otherId, other) in layouts) {
            if (otherId != id && other !== layout && (states[otherId] == SwipeRevealLayout.STATE_OPEN ||
                    states[otherId] == SwipeRevealLayout.STATE_OPENING)) {
                other.close(true)
            }
        }
    }

    fun lockSwipe(vararg ids: String?) {
        lockedIds.addAll(ids)
        ids.forEach { layouts[it]?.setLockDrag(true) }
    }

    fun unlockSwipe(vararg ids: String?) {
        lockedIds.removeAll(ids.toSet())
        ids.forEach { layouts[it]?.setLockDrag(false) }
    }
}
