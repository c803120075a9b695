/*
 * A GradientDrawable whose setColor override only delegates to the superclass.
 */
package app.calendar.decor

import android.graphics.drawable.GradientDrawable

internal class SolidColorDrawable : GradientDrawable() {
    override fun setColor(argb: Int) {
        super.setColor(argb)
    }
}
