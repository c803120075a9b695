package app.ui2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 *
 * This is a tool used to allow for watching as a user enters in text into the edit text
 * so that it can sanitize the text and only allow decimal values to be entered.
 *
 */
class DecimalInputWatcher(
    private val allowedChars: String,
    private val editText: EditText,
    private val onChanged: (String) -> Unit,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val text = "${editable}"
        // Symbol characters such as emoji are stripped along with commas, minus signs and spaces.
        val emoji = "\\p{So}+".toRegex()
        val updated = text
            .replace(emoji, "")
            .replace(",", "")
            .replace("-", "")
            .replace(" ", "")

        val finalized = if (updated.isNotEmpty()) {
            // Every character is checked, so input may arrive at any position in the text.
            val filteredChars = updated.filter { allowedChars.indexOf(it) >= 0 }

            if (filteredChars.contains(".")) {
                val dotCount = filteredChars.count { it == '.' }
                // Any dot after the first is removed so at most one decimal point remains.
                if (dotCount > 1) {
                    val firstDot = filteredChars.indexOf('.')
                    filteredChars.substring(0, firstDot + 1) +
                        filteredChars.substring(firstDot + 1).replace(".", "")
                } else filteredChars
            } else {
                filteredChars
            }
        } else updated

        // Text is reset only when it changed; setText re-enters this watcher, which then finds
        // nothing to change and stops.
        if (finalized != text) {
            editText.setText(finalized)
            // The cursor moves to the end after replacement.
            editText.setSelection(editText.text.length)
        }

        // onChanged is called even when nothing changed, so it may run twice per edit.
        onChanged(finalized)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
