/*
 * Replaces the select-currency screen's list with each new batch of currency entities and moves
 * the adapter's highlighted row to the entity matching the activity's currencyCode.
 */
package app.settings.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CurrencyAdapter
import field.service.schedule.management.software.database.entities.CurrencyEntity
import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity

class CurrencyListObserver(private val activity: SelectCurrencyActivity) : Observer<List<CurrencyEntity>> {

    override fun onChanged(data: List<CurrencyEntity>) {
        // The match is taken from the incoming data before the list is replaced; an empty list or
        // no match gives null.
        val selectedCurrency = data.filter { it.currency == activity.currencyCode }.getOrNull(0)
        activity.currencies.clear()
        activity.currencies.addAll(data)
        activity.binding.setIsSearching(activity.currencies.isEmpty())
        // For example, data [USD, EUR] with currencyCode EUR gives position 1, and no match gives
        // RecyclerView.NO_POSITION (-1), so no row is highlighted.
        val selectedPosition = when (selectedCurrency) {
            null -> RecyclerView.NO_POSITION
            else -> activity.currencies.indexOf(selectedCurrency)
        }
        (activity.binding.currencyList.adapter as CurrencyAdapter).selectedPosition = selectedPosition
        // The adapter must be a CurrencyAdapter, or the cast above throws.
        activity.binding.currencyList.adapter?.notifyDataSetChanged()
    }
}
