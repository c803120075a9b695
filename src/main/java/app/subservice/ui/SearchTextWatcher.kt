package app.subservice.ui

import app.common.SimpleTextWatcher
import app.extensions.Analytics

internal class SearchTextWatcher(private val fragment: ServiceCategoriesFragment) :
    SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            // The cancel icon is hidden when the field is empty and shown once text is typed.
            s.isNullOrEmpty() -> Analytics.hide(fragment.binding.clearSearchButton)
            else -> Analytics.show(fragment.binding.clearSearchButton)
        }
        // A null text becomes the string "null", which is passed to the filter as it is.
        fragment.viewModel.filterCategories(s.toString())
    }
}
