/*
 * Holds a date format string and an Int marking its selection.
 */
package app.settings.model

data class FormatModel(
    var dateFormat: String = "",
    var isDateFormatSelected : Int=0)
