package app.util2

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Pages to the left slide normally. The page on the right stays in place, fading and shrinking as
 * it is uncovered.
 */
class ZoomPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth: Int = view.width

        when {
            position < -1f -> // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f

            position <= 0f -> { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.alpha = 1f
                view.translationX = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }
            // For example, at position 0.5 the page has alpha 0.5, translationX of minus half the
            // width, and scale 0.75 + 0.5 × 0.25 = 0.875.
            position <= 1f -> { // (0,1]
                // Fade the page out.
                view.alpha = 1 - position

                // Counteract the default slide transition
                view.translationX = pageWidth * -position
                // Scale the page down (between 0.75 and 1)
                val scaleFactor: Float = (0.75f + (1 - Math.abs(position)) * (1 - 0.75f))
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            }
            else -> // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
        }
    }
}
