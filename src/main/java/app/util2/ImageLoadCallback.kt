/*
 * Glide request listener that calls one callback when an image load finishes, whether the load
 * succeeded or failed.
 */
package app.util2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadCallback(
  private val onLoaded: Function0<kotlin.Unit>): RequestListener<Drawable> {

  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<Drawable>,
    isFirstResource: Boolean
  ): Boolean {
    onLoaded()
    // Returning false lets Glide still pass the failure on to the target as usual.
    return false
  }

  override fun onResourceReady(
    resource: Drawable,
    model: Any,
    target: Target<Drawable>?,
    dataSource: DataSource,
    isFirstResource: Boolean
  ): Boolean {
    onLoaded()
    // False again, so Glide still sets the loaded drawable on the target.
    return false
  }
}
