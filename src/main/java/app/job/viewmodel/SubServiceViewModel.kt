package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import field.service.schedule.management.software.services.models.SubServiceWithCurrency

class SubServiceViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * Entries may be null; the filtered list is kept apart so the full list survives a search.
     */
    val subServices = arrayListOf<SubServiceWithCurrency?>()
    val filteredSubServices = arrayListOf<SubServiceWithCurrency?>()

    var selectedIndex = 0
    var selectedId: Int = 0
    /**
     * Null means no search is active.
     */
    var searchQuery: String? = null

    val stringLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
}
