/*
 * Copies each text edit into the view model's searchQuery; a null text becomes the string "null".
 */
package app.earning.graphs

import app.common.SimpleTextWatcher

class SearchTextWatcher constructor(private val fragment: EarningsSearchFragment)
    : SimpleTextWatcher() {

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel().searchQuery.value=text.toString()
    }
}
