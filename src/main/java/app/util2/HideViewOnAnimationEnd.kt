/*
 * Animation listener that hides the given view once its animation ends; start and repeat events do
 * nothing.
 */
package app.util2

import android.view.View
import android.view.animation.Animation

class HideViewOnAnimationEnd(private val view: View) : Animation.AnimationListener {

  override fun onAnimationRepeat(
    animation: Animation
  ) = Unit

  override fun onAnimationEnd(
    animation: Animation
  ) {
    // GONE also frees the view's layout space, which INVISIBLE would keep.
    view.visibility = View.GONE
  }

  override fun onAnimationStart(
    animation: Animation
  ) = Unit
}
