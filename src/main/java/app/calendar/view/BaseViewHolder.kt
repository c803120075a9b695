package app.calendar.view

import android.view.View

/**
 * Holds a custom constructed calendar view object.
 */
open class BaseViewHolder(
    val view: View,
)
