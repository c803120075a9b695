/*
 * Keeps the service search box in step with its contents: the clear button shows only while there
 * is text, and every change refilters the categories in the view model.
 */
package app.signup.callbacks

import app.common.SimpleTextWatcher
import app.extensions.Analytics
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity

/**
 * TextWatcher for the search view on the service selection screen.
 */
class SearchTextWatcher(private val activity: ServiceSelectionActivity) : SimpleTextWatcher() {

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        if (s == null || s.isEmpty()) Analytics.hide(activity.binding.clearButton)
        else Analytics.show(activity.binding.clearButton)
        // Filtering runs on every change, including when the box has just been cleared.
        activity.viewModel.filterCategories(s.toString())
    }
}
