package app.util2

/** Keys of the "AppPref" preferences that more than a literal names. */
object AppPref {
    /** How many times the in-app review flow has completed. */
    const val RATE_US_ENGAGEMENT_COUNT = "rate_us_engagement_count"
}
