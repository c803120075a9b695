package app.adapter3

/**
 * Sorts section letters by delegating to compareValues.
 */
class StringComparator : java.util.Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        return compareValues(o1, o2)
    }
}
