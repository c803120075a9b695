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
            val last = updated.last()
            // Only the last character is checked, so this assumes input arrives one character at a
            // time.
            val filteredChars = if (allowedChars.indexOf(last) >= 0) updated else updated.dropLast(1)

            if (filteredChars.contains(".")) {
                val dotCount = filteredChars.count { it == '.' }
                // A second dot, typed last, is removed so at most one decimal point remains.
                if (dotCount > 1) filteredChars.dropLast(1) else filteredChars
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
