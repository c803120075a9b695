/*
 * Orders job history entries by the history entity's timeStamp, in ascending order with nulls
 * first; each element must be a JobHistoryWithStaff.
 */
package app.job.callbacks

import app.job.model.JobHistoryWithStaff
import java.util.Comparator

class ServiceItemComparator<T> : Comparator<T?> {

    override fun compare(obj1: T?, obj2: T?): Int {
        val firstServiceItemName = (obj1 as JobHistoryWithStaff).jobHistoryEntity.timeStamp
        val secondServiceItemName = (obj2 as JobHistoryWithStaff).jobHistoryEntity.timeStamp
        return compareValues(firstServiceItemName, secondServiceItemName)
    }
}
