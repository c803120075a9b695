/*
 * Holds the scope of a sub-service list screen (category, branch and currency code), its search
 * text, its service lists and a product-name LiveData. Nothing here loads or filters data itself.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import field.service.schedule.management.software.services.models.SubServiceWithCurrency

class SubServiceViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * The filtered list is kept apart so the full list survives a search.
     */
    @JvmField val displayedServices = arrayListOf<SubServiceWithCurrency>()
    @JvmField val filteredServices = arrayListOf<SubServiceWithCurrency>()

    var categoryId = 0
    var branchId: Int = 0
    var currencyCode: String? = null
    /**
     * This starts as null until a search is set.
     */
    @JvmField var searchQuery: String? = null

    val productNameLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
}
