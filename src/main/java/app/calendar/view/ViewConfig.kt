/*
 * Holds the layout resource ids for day cells and the month header and footer, plus an optional
 * month view class name.
 */
package app.calendar.view

data class ViewConfig(
    val dayViewRes: Int,
    val monthHeaderRes: Int,
    val monthFooterRes: Int,
    val monthViewClass: String?,
)
