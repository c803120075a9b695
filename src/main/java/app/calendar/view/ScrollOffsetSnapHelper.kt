/*
 * Snaps by scrolling the target view's start edge onto the list's start padding, on each axis the
 * layout manager can scroll. The orientation helpers are created lazily and rebuilt whenever a
 * different layout manager is passed.
 */
package app.calendar.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper

internal class ScrollOffsetSnapHelper : LinearSnapHelper() {

    lateinit var verticalHelper: OrientationHelper

    lateinit var horizontalHelper: OrientationHelper

    // Distance to scroll on each axis so the target view snaps into place.
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
    ): IntArray {
        // Index 0 holds the horizontal distance and index 1 the vertical one; an axis that cannot
        // scroll gets 0.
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
        helper: OrientationHelper,
    ): Int {
        // Computes the decorated start edge minus the start padding. For example, a view starting
        // at 120 px with 16 px of padding needs 104 px, and a view starting before the padding
        // gives a negative value.
        val currentScroll: Int = helper.getDecoratedStart(targetView) - helper.startAfterPadding

        return currentScroll
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // Each helper is tied to one layout manager, so a changed manager needs a new helper.
        if (!::verticalHelper.isInitialized || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (!::horizontalHelper.isInitialized || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper
    }
}
