package app.util2

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts only numbers with at most [integerLimit] digits before the decimal point and
 * [decimalLimit] after it (e.g. DecimalInputFilter(10, 2) allows 1234567890.12).
 */
class DecimalInputFilter(private val integerLimit: Int, private val decimalLimit: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (result.isEmpty()) return null
        val pattern = if (decimalLimit > 0) "\\d{0,$integerLimit}(\\.\\d{0,$decimalLimit})?" else "\\d{0,$integerLimit}"
        // Returning "" rejects the edit; null keeps it as typed.
        return if (Regex(pattern).matches(result)) null else ""
    }
}
