/*
 * Function object that casts a View to AppCompatTextView, throwing ClassCastException otherwise.
 */
package app.calendar.controller

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

object AppCompatTextViewCast : Function1<View, AppCompatTextView> {
    override fun invoke(view: View) = view as AppCompatTextView
}
