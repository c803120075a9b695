package app.util2

import android.graphics.drawable.Drawable
import e.e.a.o.a
import e.e.a.o.v.r_2
import e.e.a.s.e_2
import e.e.a.s.j.h_2

/**
 * onLoaded fires on both outcomes, so callers cannot tell failure from success.
 */
class ImageLoadCallback(
  private val onLoaded: Function0<kotlin.Unit>): e_2<Any> {

  override fun a(
    e: r_2?,
    model: Any?,
    target: h_2<Any>?,
    isFirstResource: Boolean
  ): Boolean {
    // Runs even when loading fails, so the caller always gets its signal.
    onLoaded()
    // Returning false from both methods lets the default handling continue.
    return false
  }

  override fun b(
    resource: Any?,
    model: Any?,
    target: h_2<Any>?,
    dataSource: a?,
    isFirstResource: Boolean
  ): Boolean {
    val d = resource as Drawable?
    onLoaded()
    return false
  }
}
