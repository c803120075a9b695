/*
 * Formats the expiry input as MM/YY while the user types. Each change strips non-digits, then
 * either pads with MMYY placeholders or caps the month at 12, and writes the result back with a
 * corrected cursor. When the date is complete, focus moves to the CVC input. previousText keeps
 * the watcher from reformatting its own setText call.
 */
package app.ui.callbacks

import android.text.Editable
import app.common.SimpleTextWatcher
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity
import java.util.Calendar

class ExpiryDateTextWatcher(private val activity: ConfirmPaymentCardActivity) : SimpleTextWatcher() {
    /*
    The previous text (used to check whether the text changed)
     */
    private var previousText = ""

    /*
    A calendar that receives the entered month
     */
    private val calendar = Calendar.getInstance()

    override fun afterTextChanged(s: Editable?) {
        // More than four characters with no M or Y placeholder means all four digits are entered,
        // e.g. 08/27.
        if ((s?.length ?: 0) > 4 && !s.toString().contains("M") && !s.toString()
                .contains("Y")
        ) activity.binding.cvcInput.requestFocus()
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        if (s.toString() != previousText) {
            var cleanC: String = s.toString().replace("[^\\d.]".toRegex(), "")
            val cleanSelf: String = previousText.replace("[^\\d.]".toRegex(), "")
            val max0 = cleanC.length
            var sel0 = max0
            // The cursor starts after the digits and moves one further, past the slash, once at
            // least two digits exist; e.g. 3 digits gives position 4 and 4 digits gives 5.
            run {
                var j = 2
                while (j <= max0 && j < 4) {
                    ++sel0
                    j += 2
                }
            }
            //Fix for pressing delete next to a forward slash
            if (cleanC == cleanSelf) sel0--
            if (cleanC.length < 4) {
                // E.g. digits 0 and 8 become 08YY, displayed as 08/YY.
                cleanC += "MMYY".substring(cleanC.length)
            } else {
                // Only the first four characters are used; e.g. 1527 gives month 15, capped to 12,
                // shown as 12/27.
                var month = cleanC.substring(0, 2).toInt()
                val year = cleanC.substring(2, 4).toInt()
                if (month > 12) {
                    // Max 12 months
                    month = 12
                }
                // Calendar months are zero-based, hence month - 1.
                calendar[Calendar.MONTH] = month - 1
                cleanC = String.format("%02d%02d", month, year)
            }

            val clean = String.format(
                "%s/%s", cleanC.substring(0, 2), cleanC.substring(2, 4)
            )
            // The delete adjustment can make sel0 -1 when no digits remain, so it is clamped to 0;
            // the cursor is also clamped to the text length.
            val sel = sel0.takeIf { it >= 0 } ?: 0
            // Set before setText so the re-entrant onTextChanged sees unchanged text and returns
            // at once.
            previousText = clean
            activity.binding.expiryInput.setText(clean)
            activity.binding.expiryInput.setSelection(if (sel >= previousText.length) previousText.length else sel)
        }
    }
}
