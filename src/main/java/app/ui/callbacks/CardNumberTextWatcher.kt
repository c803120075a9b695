/*
 * Formats the card-number field as the user types on the payment confirmation screen, keeping
 * state in flags on the activity's view model. onTextChanged looks at where an edit happened,
 * stores the new text and raises one flag. afterTextChanged then clears the first raised flag,
 * sets cardSaved and rewrites the field with setText. That rewrite runs the watcher again, and
 * cardSaved keeps the insertion branch from firing during that pass. beforeTextChanged keeps the
 * pre-edit text for edits at position 24 or later so they can be undone.
 */
package app.ui.callbacks

import android.text.Editable
import app.common.SimpleTextWatcher
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity

class CardNumberTextWatcher(
    val activity: ConfirmPaymentCardActivity
): SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        when {
            activity.viewModel.paymentSubmitted -> {
                with(activity) {
                    viewModel.cardSaved = true
                    viewModel.paymentSubmitted = false
                    // Adds a separator after a four-character group; typing the fourth digit at
                    // start 3 gives "1234", which becomes "1234 ".
                    binding.etCardNumber.setText(viewModel.currencyCode + " ")
                }
            }
            activity.viewModel.currencyLoaded -> {
                with(activity){
                    viewModel.currencyLoaded = false
                    viewModel.cardSaved = true
                    // Restores the text captured in beforeTextChanged, so an insertion at position
                    // 24 or later is undone.
                    binding.etCardNumber.setText(viewModel.cardNumber)
                }
            }
            activity.viewModel.amountValid -> {
                with(activity) {
                    viewModel.amountValid = false
                    viewModel.cardSaved = true

                    // Also drops the character before the deleted separator; backspacing "1234 "
                    // to "1234" leaves "123". Text of two characters or fewer is kept as it is.
                    if (viewModel.currencyCode.length > 2) {
                        viewModel.currencyCode = (
                            viewModel.currencyCode.substring(0, viewModel.currencyCode.length - 1)
                        )
                    }
                    binding.etCardNumber.setText(viewModel.currencyCode)
                }
            }
            else -> {
                // Clearing cardSaved lets the next user insertion be processed again.
                activity.viewModel.cardSaved = false
                val length = activity.binding.etCardNumber.text.toString().length
                val length2 = activity.viewModel.subtitle.value?.length ?: 0
                // setSelection throws an IndexOutOfBoundsException past the text end, so the
                // cursor is moved only when the text is at least as long as the subtitle.
                if (length < length2) return

                with(activity) {
                    binding.etCardNumber.setSelection(activity.viewModel.subtitle.value?.length ?: 0)
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            // Only insertions typed by the user; edits made by this watcher's own setText are
            // skipped because cardSaved is set.
            before < count && !activity.viewModel.cardSaved -> {
                with(activity) {
                    when (start) {
                        3, 8, 13, 18 -> {
                            viewModel.currencyCode = s.toString()
                            viewModel.paymentSubmitted = true
                        }
                        else -> if (start >= 24) {
                            viewModel.currencyCode = s.toString()
                            viewModel.currencyLoaded = true
                        }
                    }
                }
            }
            // Reached by deletions or replacements, or by any edit while cardSaved is set.
            start == 4 || start == 9 || start == 14 || start == 19 -> {
                with(activity) {
                    viewModel.currencyCode = s.toString()
                    viewModel.amountValid = true
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (start >= 24) {
                activity.viewModel.cardNumber = s.toString()
        }
    }
}
