/*
 * Holds the full currency list in allCurrencies and publishes through currencyLiveData either that
 * list itself or a new filtered list, depending on the query.
 */
package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import field.service.schedule.management.software.database.entities.CurrencyEntity
import java.util.Locale

class CurrencyViewModel(application: Application) : BaseViewModel(application) {

    val currencyLiveData = MutableLiveData<List<CurrencyEntity>>()
    @JvmField val allCurrencies = ArrayList<CurrencyEntity>()

    fun filterCurrencies(query: String) {
        if (query.isNotEmpty()) {
            val filteredList = ArrayList<CurrencyEntity>()
            for (currency in allCurrencies) {
                // Matching ignores case and trims the query, and checks both the currency field
                // and the name. A query of only spaces passes the isNotEmpty check but trims to
                // "", which every string contains, so every currency is copied into the new list.
                if (currency.currency.lowercase(Locale.getDefault())
                                .contains(query.trim().lowercase(Locale.getDefault())) ||
                        currency.name.lowercase(Locale.getDefault()).contains(query.trim().lowercase(Locale.getDefault()))
                ) {
                    filteredList.add(currency)
                }
            }
            currencyLiveData.value = filteredList
        } else {
            currencyLiveData.value = allCurrencies
        }
    }


}
