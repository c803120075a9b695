package app.adapter3

/**
 * Sorts section letters by delegating to n.g.g0.a.G.
 */
class StringComparator : java.util.Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        return n.g.g0.a.G(o1, o2)
    }
}
