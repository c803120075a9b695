/*
 * An immutable pair of integer width and height, compared by value.
 */
package app.calendar.model

data class Size(val width: Int, val height: Int)
