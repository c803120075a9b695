/*
 * Holds the editable state of a sub-service form as LiveData fields (name, description, amount,
 * currency, flag image, branch, type and loading), plus plain ids and flags. On creation it marks
 * the form as loading and fills the currency code and symbol from the stored user's currency, or
 * from the USD label. It then starts a coroutine that sets the flag image later. The setData and
 * setCurrentBranch extensions fill these fields from stored records.
 */
package app.subservice.viewmodel

import field.service.schedule.management.software.base.MyBaseApp
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.velrevo.model.User
import app.extensions.Analytics
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import kotlinx.coroutines.launch

class CreateSubServiceViewModel(app: Application) : BaseViewModel(app) {
    var selectedBranchIndex = 0
    val errorMessageLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val nameLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val descriptionLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val amountLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    // Add explicit LiveData for currency code and symbol
     val currencyCodeLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
     val currencySymbolLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    /**
     * Stays -1 until set; setData stores the service's categoryId here, falling back to -1.
     */
    var selectedServiceId:Int = -1
    /**
     * setData assigns the loaded service's id here.
     */
    var branchId:Int = -1
    var isEnabled = true
    @JvmField var user: User? = loadUser()

    val branchLiveData: MutableLiveData<CompanyBranchesBean> by lazy { MutableLiveData() }
    @JvmField val branches: MutableList<CompanyBranchesBean> = mutableListOf()
    @JvmField var selectedCategoryId:Int = -1
    /** The flag image of the currency (a drawable id). */
    val imageLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val loadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val typeLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }

    init {
        loadingLiveData.value = true

        // Initialize currency
        loadCurrency()

        // Type 0 is the default; setData sets 1 when the service's productType is "product",
        // ignoring case.
        typeLiveData.value = 0
    }

     fun loadCurrency() {
        // With no user, or no currencyCode on the user, the USD code string resource is used.
        val code = user?.currencyCode ?: getApplication<Application>().getString(R.string.lbl_currency_code_usd)
        currencyCodeLiveData.value = code
        currencySymbolLiveData.value = Analytics.toCurrencySymbol(code)

        // The flag lookup runs asynchronously, so imageLiveData updates after the code and
        // symbol.
        viewModelScope.launch {
            imageLiveData.value = MyBaseApp.instance.lHelper.getCurrencyFlag(
                user?.currencyCode ?: getApplication<Application>().getString(R.string.lbl_currency_code_usd)
            )
        }
    }
}
