/*
 * Casts a View to AppCompatTextView as a function value, and shares a single instance through the
 * companion.
 */
package app.job.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TextViewCaster : (View) -> AppCompatTextView {
    override fun invoke(view: View) = view as AppCompatTextView
    companion object {
        val instance = TextViewCaster()
    }
}
