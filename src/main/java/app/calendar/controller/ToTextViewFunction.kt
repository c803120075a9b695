/*
 * Casts each day-name child view to AppCompatTextView, and throws if it is any other view.
 */
package app.calendar.controller

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

object ToTextViewFunction : Function1<View, AppCompatTextView> {
    override fun invoke(view: View): AppCompatTextView {
        return view as AppCompatTextView
    }
}
