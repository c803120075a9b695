package app.calendar.data

/**
 * Which month a day cell belongs to: the days before and after the month fill its first and last week.
 */
enum class CalendarDayType {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH,
}
