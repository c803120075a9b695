package app.util2

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * Shows chart amounts with thousands separators and at most two decimals, e.g. 1234.5 as 1,234.5.
 */
class AmountFormatter : ValueFormatter() {
    private val format = DecimalFormat("#,##0.##")

    override fun getFormattedValue(value: Float): String = format.format(value.toDouble())
}
