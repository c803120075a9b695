package app.ui2

import field.service.schedule.management.software.widgets.swipelayout.SwipeRevealLayout

/** Records a row's new swipe state under its id and closes the other open rows. */
class SwipeStateListener(
    private val manager: SwipeStateManager,
    private val layoutId: String?,
    private val layout: SwipeRevealLayout
) : SwipeRevealLayout.DragStateChangeListener {
    override fun onDragStateChanged(state: Int) {
        manager.states[layoutId] = state
        if (state == SwipeRevealLayout.STATE_OPEN || state == SwipeRevealLayout.STATE_OPENING || state == SwipeRevealLayout.STATE_DRAGGING) {
            manager.closeOthers(layoutId, layout)
        }
    }
}
