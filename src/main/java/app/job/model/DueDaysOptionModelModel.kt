/*
 * Couples a display title with a day count; neither field accepts null.
 */
package app.job.model

data class DueDaysOptionModel(
    var dueDaysTitle:String,
    var dueDays:Int
)
