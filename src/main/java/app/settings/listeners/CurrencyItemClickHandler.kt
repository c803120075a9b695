/*
 * Records the tapped row as the currency adapter's selection, then redraws the whole list so the
 * previously selected row is rebound as well.
 */
package app.settings.listeners

import app.adapter.CurrencyAdapter
import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity

class CurrencyItemClickHandler(private val receiver: SelectCurrencyActivity) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        (receiver.binding.currencyList.adapter as CurrencyAdapter)
            .selectedPosition = position
        receiver.binding.currencyList.adapter?.notifyDataSetChanged()
    }
}
