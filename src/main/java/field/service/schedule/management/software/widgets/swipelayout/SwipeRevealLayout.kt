/*
 * Slides the last child over the first by setting its translationX between minus the first child's
 * width and 0. onInterceptTouchEvent claims the gesture once a horizontal move passes the touch
 * slop; onTouchEvent then follows the finger and, on release, animates the row open or closed
 * depending on whether more than half of the first child shows. currentState moves through the
 * STATE_ constants, and each change is reported to the listener. Both lockDrag and dragLocked keep
 * a drag from starting or moving.
 */
package field.service.schedule.management.software.widgets.swipelayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row whose main (last) child slides left to reveal the secondary (first) child behind it, as
 * in swipe-to-show-actions lists.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * STATE_OPENING and STATE_CLOSING last for an animated move, and STATE_DRAGGING lasts from
         * passing the slop until release.
         */
        const val STATE_CLOSE = 0
        const val STATE_CLOSING = 1
        const val STATE_OPEN = 2
        const val STATE_OPENING = 3
        const val STATE_DRAGGING = 4
    }

    /** Told each time the row's state changes (closed, closing, open, opening, dragging). */
    fun interface DragStateChangeListener {
        fun onDragStateChanged(state: Int)
    }

    /** The drag in progress; reset() drops it (a recycled row starts with no drag). */
    inner class DragHelper {
        fun reset() {
            // Clears the drag flag and stops any slide of the main view where it stands.
            dragging = false
            mainView?.animate()?.cancel()
        }
    }

    @JvmField
    var currentState = STATE_CLOSE

    private fun changeState(state: Int) {
        // Only a real change is stored and reported, so repeated calls with the same state notify
        // once.
        if (currentState != state) {
            currentState = state
            dragStateChangeListener?.onDragStateChanged(state)
        }
    }

    /** How many layout passes this row has had; below 2 its first measure is not settled yet. */
    var childState = 0
        private set

    /** Set while the row is being rebound: touches are not turned into a drag. */
    var dragLocked = false

    val helper = DragHelper()

    private var lockDrag = false
    private var dragStateChangeListener: DragStateChangeListener? = null

    fun setDragStateChangeListener(listener: DragStateChangeListener?) {
        dragStateChangeListener = listener
    }

    /** A locked row can't be swiped open. */
    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
        // Also clears dragLocked, so a call here ends any rebind lock.
        dragLocked = false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Counts every layout pass, whether or not the bounds changed.
        childState++
    }

    /**
     * The distance in pixels a finger must travel before the move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false

    /**
     * The last child is drawn on top in a FrameLayout, so it is the one that slides; with no
     * children there is nothing to move.
     */
    private val mainView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    /**
     * With fewer than two children the width is 0, so open reveals nothing and a drag is clamped
     * to 0.
     */
    private val secondaryWidth: Int get() = if (childCount > 1) getChildAt(0).width else 0

    /**
     * Opening means shifting the main view left by the secondary width, for example to -240 for a
     * 240 px wide action view.
     */
    fun open(animation: Boolean) = moveTo(-secondaryWidth.toFloat(), animation, STATE_OPEN)

    fun close(animation: Boolean) = moveTo(0f, animation, STATE_CLOSE)

    fun isOpened(): Boolean = currentState == STATE_OPEN

    private fun moveTo(x: Float, animation: Boolean, state: Int) {
        // With no children the call does nothing and the state is unchanged.
        val main = mainView ?: return
        if (animation) {
            // The in-between state is reported at once, and the final state when the 200 ms slide
            // ends.
            changeState(if (state == STATE_OPEN) STATE_OPENING else STATE_CLOSING)
            main.animate().translationX(x).setDuration(200).withEndAction { changeState(state) }.start()
        } else {
            main.translationX = x
            changeState(state)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // DOWN records the start point and the main view's current offset, so dragging an
                // open row continues from open.
                downX = ev.x
                startTranslation = mainView?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!lockDrag && !dragLocked && abs(ev.x - downX) > touchSlop) {
                dragging = true
                changeState(STATE_DRAGGING)
                // Asks the ancestors, such as a scrolling list, not to take the rest of the
                // gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        // Returning true steals the following events from the children, which happens only after a
        // move beyond the slop.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val main = mainView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            // Claiming DOWN keeps the rest of the gesture coming to this view when no child takes
            // it.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                if (lockDrag || dragLocked) return true
                // An open row at -240 dragged 100 px to the right gives -140; the clamp keeps the
                // offset within [-secondaryWidth, 0].
                main.translationX = (startTranslation + event.x - downX).coerceIn(-secondaryWidth.toFloat(), 0f)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // With a 240 px secondary view, more than 120 px revealed opens the row; otherwise
                // it closes.
                if (-main.translationX > secondaryWidth / 2f) open(true) else close(true)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
