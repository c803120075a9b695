package app.util

import android.widget.ImageView
import app.util2.ImageLoadCallback
import com.bumptech.glide.Glide

/**
 * Company logos shown on the invoice screens: presigned logo urls cached by the logo key's part
 * before "/", and loading a url into an image view with a callback once it loaded or failed.
 */
object ImageUtilsNew {

    @JvmField val companyLogoMap = HashMap<String, String>()

    @JvmStatic
    fun loadImageWithCallback(imageView: ImageView, url: String, callback: () -> Unit) {
        Glide.with(imageView.context)
            .load(url)
            .listener(ImageLoadCallback(callback))
            .into(imageView)
    }
}
