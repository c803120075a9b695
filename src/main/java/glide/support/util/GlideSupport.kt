package glide.support.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide entry point for contexts that may belong to an activity already closing. */
object GlideSupport {

    /** False for a context whose activity is finishing or destroyed (Glide refuses those). */
    @JvmStatic
    fun isValidContextForGlide(context: Context?): Boolean {
        var c = context ?: return false
        while (c is ContextWrapper && c !is Activity) c = c.baseContext ?: break
        return !(c is Activity && (c.isDestroyed || c.isFinishing))
    }

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
