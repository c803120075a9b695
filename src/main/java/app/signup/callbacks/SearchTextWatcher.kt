package app.signup.callbacks

import app.listeners.SimpleTextWatcher
import core.util.ext.Analytics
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
        // The clear icon shows only while there is text; a null text filters by the string "null".
        if (s == null || s.isEmpty()) Analytics.hideView(activity.binding.ivCancel)
        else Analytics.showView(activity.binding.ivCancel)
        activity.viewModel.filterCategories(s.toString())
    }
}
