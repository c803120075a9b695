package app.calendar.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import h.z.b.u_2
import h.z.b.v_2
import h.z.b.w
import h.z.b.y

/**
 * Snap helper whose snap distance on each axis is the helper's e for the target view minus its k.
 */
internal class ScrollOffsetSnapHelper : y() {

    lateinit var verticalHelper: w

    lateinit var horizontalHelper: w

    // Distance to scroll on each axis so the target view snaps into place.
    override fun b(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
    ): IntArray {
        // Index 0 is the x distance and index 1 is the y distance. An axis the layout manager
        // cannot scroll gets 0, so it never moves.
        val out = IntArray(2)
        out[0] =
            if (layoutManager.canScrollHorizontally()) {
                calculateDistanceToFinalSnap(
                    targetView,
                    getHorizontalHelper(layoutManager),
                )
            } else {
                0
            }

        out[1] =
            if (layoutManager.canScrollVertically()) {
                calculateDistanceToFinalSnap(
                    targetView,
                    getVerticalHelper(layoutManager),
                )
            } else {
                0
            }

        return out
    }

    private fun calculateDistanceToFinalSnap(
        targetView: View,
        helper: w,
    ): Int {
        val currentScroll: Int = helper.e(targetView) - helper.k()

        return currentScroll
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): w {
        // Built on first use, and rebuilt when its a no longer equals the given layout manager.
        if (!::verticalHelper.isInitialized || verticalHelper.a != layoutManager) {
            verticalHelper = v_2(layoutManager)
        }
        return verticalHelper
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): w {
        if (!::horizontalHelper.isInitialized || horizontalHelper.a != layoutManager) {
            horizontalHelper = u_2(layoutManager)
        }
        return horizontalHelper
    }
}
