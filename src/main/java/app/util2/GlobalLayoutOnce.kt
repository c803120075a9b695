/*
 * Runs an action on the target's next global layout, removing itself first so that later layouts
 * never repeat it.
 */
package app.util2

import android.view.View
import android.view.ViewTreeObserver

class GlobalLayoutOnce(
  private val target: View,
  private val action: Function0<Unit>
) : ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
    action()
  }
}
