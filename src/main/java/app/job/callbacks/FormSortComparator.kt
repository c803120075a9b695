package app.job.callbacks

import com.velrevo.model.FCForm

/**
 * Orders a job's forms by name, ignoring case; forms without a name come last.
 */
object FormSortComparator : Comparator<FCForm> {
    override fun compare(a: FCForm, b: FCForm): Int =
        compareBy<FCForm, String?>(nullsLast(String.CASE_INSENSITIVE_ORDER)) { it.formName }.compare(a, b)
}
