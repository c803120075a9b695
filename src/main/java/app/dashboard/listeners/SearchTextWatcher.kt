package app.dashboard.listeners

import app.common.SimpleTextWatcher
import app.extensions.hide
import app.extensions.show
import field.service.schedule.management.software.dashboard.ui.ServiceCategoriesActivity

class SearchTextWatcher(private val activity: ServiceCategoriesActivity) : SimpleTextWatcher() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The cancel icon is hidden when the text is empty and shown otherwise.
        if (s.isNullOrEmpty()) {
            activity.binding.searchIcon.hide()
        } else {
            activity.binding.searchIcon.show()
        }
        // A null text becomes the string "null" here.
        activity.viewModel.filterCategories(s.toString())
    }
}
