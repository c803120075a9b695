/*
 * Orders job status histories by ascending timestamp; compareValues places null timestamps before
 * any others.
 */
package app.job.callbacks

import com.velrevo.model.StatusJobHistories

class StatusHistoryComparator : Comparator<StatusJobHistories> {
    override fun compare(
        first: StatusJobHistories,
        second: StatusJobHistories
    ): Int {
        return compareValues(first.timestamp, second.timestamp)
    }
}
