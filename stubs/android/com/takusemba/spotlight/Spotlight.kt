// Stand-in for com.takusemba.spotlight.Spotlight (Spotlight tutorial overlay library, not served here): shows
// each target's overlay view over the activity, one after another; nothing is highlighted or animated.
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class Spotlight private constructor(private val activity: Activity, private val targets: List<Target>, private val backgroundColor: Int) {
    private var index = -1
    private var container: FrameLayout? = null

    fun start() {
        val root = activity.window.decorView as ViewGroup
        container = FrameLayout(activity).also {
            it.setBackgroundColor(backgroundColor)
            root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        next()
    }

    fun next() {
        val c = container ?: return
        c.removeAllViews()
        index++
        if (index >= targets.size) { finish(); return }
        targets[index].overlay?.let { overlay ->
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            c.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun finish() {
        val c = container ?: return
        c.removeAllViews()
        (c.parent as? ViewGroup)?.removeView(c)
        container = null
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var color = 0x99000000.toInt()
        fun setTargets(vararg targets: Target) = apply { this.targets = targets.toList() }
        fun setTargets(targets: List<Target>) = apply { this.targets = targets }
        fun setBackgroundColor(color: Int) = apply { this.color = color }
        fun setBackgroundColorRes(colorRes: Int) = apply { this.color = activity.resources.getColor(colorRes, activity.theme) }
        /**
         * Duration, animation and container are ignored here. The library animates the spotlight
         * with them and adds it to the given container, while start here always uses the decor
         * view.
         */
        fun setDuration(duration: Long) = this
        fun setAnimation(interpolator: TimeInterpolator) = this
        fun setContainer(container: View) = this
        fun build() = Spotlight(activity, targets, color)
    }
}
