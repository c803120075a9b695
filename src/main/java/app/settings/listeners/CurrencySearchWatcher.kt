/*
 * On every text change, empties the activity's currency list and asks the view model to filter
 * currencies by the new text; null text becomes the string "null".
 */
package app.settings.listeners

import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity
import app.common.SimpleTextWatcher

class CurrencySearchWatcher(private val activity: SelectCurrencyActivity) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.currencies.clear()
        activity.viewModel.filterCurrencies(s.toString())
    }
}
