package app.job.callbacks

import app.common.SimpleTextWatcher

/**
 * Search box of the job list: each change filters the list again with the full current text.
 */
internal class SearchTextWatcher(private val fragment: JobListFragment) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.applySearchFilter()
    }
}
