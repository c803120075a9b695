package app.util2

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.DayOfWeek
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * Turns an x position of the earnings chart (an index into keys) back into the label of its key:
 * the hour for range 0, the weekday for 1, the day of the month for 2, the month for 3 and the
 * year for 4.
 */
class AxisLabelFormatter(
    private val keys: List<Int>,
    private val range: Int,
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val key = keys.getOrNull(value.toInt()) ?: return ""
        return when (range) {
            0 -> String.format(Locale.getDefault(), "%02d:00", key)
            1 -> if (key in 1..7) DayOfWeek.of(key).getDisplayName(TextStyle.SHORT, Locale.getDefault()) else key.toString()
            3 -> if (key in 1..12) Month.of(key).getDisplayName(TextStyle.SHORT, Locale.getDefault()) else key.toString()
            else -> key.toString()
        }
    }
}
