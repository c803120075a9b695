/*
 * Holds star-count totals and an average rating, and derives a float value, one-decimal text and a
 * per-star percentage of totalRateCount.
 */
package app.model

data class CompanyRatingBean(
    var totalFiveStar: Double? = null,
    var totalFourStar: Double? = null,
    var totalThreeStar: Double? = null,
    var totalTwoStar: Double? = null,
    var totalOneStar: Double? = null,
    var avgRating: Double? = null,
    @JvmField var totalRateCount: Int? = null
) {
    @JvmField val avgRatingValue: Float = avgRating?.toFloat() ?: 0f

    /**
     * The text is formatted with the default locale, so the decimal separator can be a comma.
     */
    @JvmField val avgRatingText: String = "%.1f".format(avgRating?.toFloat() ?: 0f)

    // Falls back to 1 so the percentages below never divide by zero.
    val safeRateCount: Int? = if ((totalRateCount ?: 0) > 0) totalRateCount else 1

    /**
     * Each count is truncated to Int, multiplied by 100, then integer-divided, so 3 of 4 gives 75
     * and 1 of 3 gives 33. All derived fields are computed once at construction, so later changes
     * to the vars leave them unchanged.
     */
    @JvmField val fiveStarPercent: Int? = totalFiveStar?.toInt()?.times(100)?.div(safeRateCount ?: 1)
    @JvmField val fourStarPercent: Int? = totalFourStar?.toInt()?.times(100)?.div(safeRateCount ?: 1)
    @JvmField val threeStarPercent: Int? = totalThreeStar?.toInt()?.times(100)?.div(safeRateCount ?: 1)
    @JvmField val twoStarPercent: Int? = totalTwoStar?.toInt()?.times(100)?.div(safeRateCount ?: 1)
    @JvmField val oneStarPercent: Int? = totalOneStar?.toInt()?.times(100)?.div(safeRateCount ?: 1)

}
