package app.base

import app.model.SubsBean

class ValueComparator<T> : Comparator<SubsBean> {
    /**
     * Orders the subscriptions by id.
     */
    override fun compare(o1: SubsBean, o2: SubsBean): Int {
        return compareValues(o1.id, o2.id)
    }
}
