package app.calendar.decor

/**
 * Reports the two pages around the scroll point and deselects pages that leave that pair.
 */
abstract class PageSelectionTracker {

    abstract fun getCount(): Int

    /**
     * -1 means no scroll seen yet, so the first call deselects nothing.
     */
    private var lastLowerPage = -1
    private var lastUpperPage = -1

    fun onPageScrolled(position: Int, positionOffset: Float) {
        // Example: position 2 with offset 0.25 gives forward 2.25, pages 2 and 3, fraction 0.25.
        var forward = position + positionOffset
        val limit = (getCount() - 1).toFloat()
        // Compensate for the rounding.
        if (forward == limit) forward = limit - 0.0001f
        // Round both sides, so we can later deduce any pages outside of the range.
        val lowerPage = forward.toInt()
        val upperPage = lowerPage + 1
        // Don't go beyond the limits.
        if (upperPage > limit || lowerPage == -1) return
        onRangeChanged(lowerPage, upperPage, forward % 1)

        // Example: lower page moving from 1 to 3 deselects pages 1 and 2.
        if (lastLowerPage != -1) {
            if (lowerPage > lastLowerPage) {
                // we are going down the "page-axis", so update all pages from the previous
                // lower page till the new one.
                for (i in lastLowerPage until lowerPage) onPageDeselected(i)
            }
            if (upperPage < lastUpperPage) {
                // we are going up the "page-axis", so update the previous upper page and all remaining ones.
                onPageDeselected(lastUpperPage)
                for (i in upperPage + 1..lastUpperPage) onPageDeselected(i)
            }
        }
        lastLowerPage = lowerPage
        lastUpperPage = upperPage
    }

    abstract fun onRangeChanged(lowerPage: Int, upperPage: Int, offset: Float)

    abstract fun onPageDeselected(position: Int)
}
