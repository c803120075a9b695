/*
 * On every text change in the search field, shows the clear button only while the text is
 * non-empty, then re-filters the categories by the current text.
 */
package app.staff.listeners

import app.common.SimpleTextWatcher
import app.extensions.hide
import app.extensions.show
import field.service.schedule.management.software.staff.ui.SelectServiceActivity

class SearchTextWatcher(private val activity: SelectServiceActivity) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            activity.binding.clearButton.hide()
        } else {
            activity.binding.clearButton.show()
        }
        activity.viewModel.filterCategories(s.toString())
    }
}
