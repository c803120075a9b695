/*
 * Filters the request list again on every text change, passing the full current text.
 */
package app.request.callbacks

import app.common.SimpleTextWatcher

internal class SearchTextWatcher(private val fragment: RequestListFragment) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel.filterRequests(s.toString())
    }
}
