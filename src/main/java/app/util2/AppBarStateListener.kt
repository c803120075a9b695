/*
 * Turns the app bar's vertical offset into one of three states and reports a change only when the
 * state differs from the last one. An offset of 0 means EXPANDED, an offset at or past the total
 * scroll range means COLLAPSED, and anything in between means IDLE.
 */
package app.util2

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    private var state = CollapseState.IDLE

    private fun updateState(appBarLayout: AppBarLayout, newState: CollapseState) {
        if (state != newState) {
            if (newState == CollapseState.COLLAPSED) {
                onStateChanged(appBarLayout, CollapseState.COLLAPSED)
            } else {
                onStateChanged(appBarLayout, CollapseState.EXPANDED)
            }
        }
        state = newState
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {


        when {
            i == 0 -> updateState(appBarLayout, CollapseState.EXPANDED)
            abs(i) >= appBarLayout.totalScrollRange -> updateState(
                appBarLayout,
                CollapseState.COLLAPSED
            )
            else -> updateState(appBarLayout, CollapseState.IDLE)
        }

    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: CollapseState)

    enum class CollapseState {
        EXPANDED, COLLAPSED, IDLE
    }
}
