package app.request.viewmodel

import field.service.schedule.management.software.request.models.RequestDetailModel

/**
 * Sorts by createdAt descending, newest first; compareValues puts null dates after non-null
 * ones.
 */
class CreatedDateComparator : Comparator<RequestDetailModel?> {
    override fun compare(o1: RequestDetailModel?, o2: RequestDetailModel?): Int {
        return compareValues(o2?.requestEntity?.createdAt, o1?.requestEntity?.createdAt)
    }
}
