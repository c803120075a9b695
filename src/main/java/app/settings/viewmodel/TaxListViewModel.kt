/*
 * Holds the tax rates for the tax list screen. Construction loads the user and registers
 * taxObserver on taxesSource with observeForever. Because that registration is not tied to a
 * lifecycle, onCleared removes it. filterTaxes publishes allTaxes, narrowed by branch and sorted
 * by name, to taxListLiveData.
 */
package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.BaseViewModel
import com.velrevo.model.User
import com.velrevo.model.TaxResponses
import app.network.result.ApiResult
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.TaxBean
import java.util.Locale

class TaxListViewModel(app: Application) : BaseViewModel(app) {
    val taxListLiveData by lazy { MutableLiveData<List<TaxBean>>() }
    @JvmField val allTaxes = arrayListOf<TaxBean>()
    /**
     * Every stored tax is observed (branch 0 matches all); the source stays null if the DAO is unavailable.
     */
    var taxesSource: LiveData<List<TaxBean>>? =
        MyBaseApp.instance.lHelper.scheduleDao?.observeTaxesByBranch(0)

    val selectedBranchLiveData by lazy { MutableLiveData<CompanyBranchesBean?>() }
    var currentUser: User? = null
    val branchesLiveData: LiveData<List<CompanyBranchesBean>> = MyBaseApp.instance.lHelper.getAllBranchesLiveData()
    val branches = arrayListOf<CompanyBranchesBean>()
    /**
     * A null or empty code shows every tax. Names are trimmed and lowercased before sorting, so "
     * Vat" and "vat" rank equal, and null names sort first.
     */
    fun filterTaxes(branchCode: String?) {
        if (branchCode.isNullOrEmpty()) {
            taxListLiveData.value =
                allTaxes.sortedBy { it.name?.trim()?.lowercase(Locale.getDefault()) }
        } else {
            taxListLiveData.value =
                allTaxes.filter { it.branchCode == branchCode }
                    .sortedBy { it.name?.trim()?.lowercase(Locale.getDefault()) }
        }
    }

    /**
     * Declared above init, because initializers run in order and init needs this instance. Keeping
     * one instance lets onCleared remove the same observer it added.
     */
    var taxObserver: Observer<List<TaxBean>> = TaxListObserver(this)

    init {
        currentUser = loadUser()
        taxesSource?.observeForever(taxObserver)
    }

    /** Fetches the company's tax rates from the server; the sync stores them locally. */
    fun getTaxRates(): LiveData<ApiResult<TaxResponses>> =
        MyBaseApp.instance.taxRepository.getTaxes(preferences.getString("user_authentication_token", "") ?: "", null)

    override fun onCleared() {
        super.onCleared()
        taxesSource?.removeObserver(taxObserver)
    }
}
