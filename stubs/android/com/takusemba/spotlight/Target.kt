// Stand-in for com.takusemba.spotlight.Target (Spotlight tutorial overlay library, not served here).
package com.takusemba.spotlight

import android.view.View
import com.takusemba.spotlight.effet.Effect
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

class Target(val anchor: View?, val shape: Shape, val effect: Effect?, val overlay: View?) {
    /** A point in window coordinates the target is centred on, when given instead of a view. */
    var anchorPoint: android.graphics.PointF? = null
    class Builder {
        private var anchor: View? = null
        private var shape: Shape = Circle(100f)
        private var effect: Effect? = null
        private var overlay: View? = null
        private var anchorPoint: android.graphics.PointF? = null
        fun setAnchor(view: View) = apply { anchor = view }
        fun setAnchor(point: android.graphics.PointF) = apply { anchorPoint = point }
        fun setShape(shape: Shape) = apply { this.shape = shape }
        fun setEffect(effect: Effect) = apply { this.effect = effect }
        fun setOverlay(overlay: View) = apply { this.overlay = overlay }
        fun build() = Target(anchor, shape, effect, overlay).also { it.anchorPoint = anchorPoint }
    }
}
