/*
 * Records the tapped row as the language adapter's selection, then redraws the whole list so the
 * previously selected row is rebound as well.
 */
package app.settings.listeners

import app.adapter.LanguageAdapter
import field.service.schedule.management.software.settings.ui.SelectLanguageActivity

class LanguageItemClickHandler(private val receiver: SelectLanguageActivity) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        (receiver.binding.languageList.adapter as LanguageAdapter)
            .selectedPosition = position
        receiver.binding.languageList.adapter?.notifyDataSetChanged()
    }
}
