package app.request.viewmodel

import field.service.schedule.management.software.request.models.RequestDetailModel

/**
 * Same order as CreatedDateComparator: createdAt descending, with null dates last.
 */
class CreatedDateReversedComparator : Comparator<RequestDetailModel?> {
    override fun compare(o1: RequestDetailModel?, o2: RequestDetailModel?): Int {
        return compareValues(o2?.requestEntity?.createdAt, o1?.requestEntity?.createdAt)
    }
}
