package app.job.model

/**
 * Pairs a display title with its number of due days.
 */
data class DueDaysOptionModelModel(
    var dueDaysTitle:String,
    var dueDays:Int
)
