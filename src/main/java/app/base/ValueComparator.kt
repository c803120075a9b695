package app.base

import app.model.SubsBean

class ValueComparator<T> : Comparator<SubsBean> {
    /**
     * compareValues orders null ids before non-null ones.
     */
    override fun compare(o1: SubsBean, o2: SubsBean): Int {
        return compareValues(o1.subscriptionId, o2.subscriptionId)
    }
}
