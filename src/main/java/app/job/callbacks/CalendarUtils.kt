package app.job.callbacks

import java.time.LocalDate

/**
 * Helpers of the repeat calendar on the create-job screen.
 */
object CalendarUtils {

    /** Adds date to the picked dates once; a null date or one already picked is left out. */
    fun addDate(dates: MutableList<LocalDate>, date: LocalDate?) {
        if (date != null && !dates.contains(date)) {
            dates.add(date)
        }
    }
}
