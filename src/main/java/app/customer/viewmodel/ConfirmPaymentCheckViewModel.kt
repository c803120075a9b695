/*
 * Holds the state of a cheque-payment form as LiveData fields that a screen observes and writes.
 * On construction it reads the current user once and sets the currency code and its symbol. It
 * then starts a coroutine that looks up a flag value for the currency and stores it in
 * progressLiveData. updateCurrency repeats only that lookup, for a new code. The ids and boolean
 * flags are plain vars set by the caller.
 */
package app.customer.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.extensions.Analytics
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.JobEntity
import kotlinx.coroutines.launch

class ConfirmPaymentCheckViewModel(app: Application) :
    BaseViewModel(app) {

    val currentUser = loadUser()
    val countLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val bankBranchLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val chequeNumberLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val bankNameLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val amountLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val customerLiveData: MutableLiveData<CustomerEntity> by lazy { MutableLiveData<CustomerEntity>() }
    val jobLiveData : MutableLiveData<JobEntity> by lazy { MutableLiveData<JobEntity>() }
    val emailLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val descriptionLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val currencyLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val currencyCodeLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val progressLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val emailUpdateLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    var invoiceId = -1
    var customerId = -1
    var jobId = -1
    @JvmField var selectedIndex = 0
    var contractPayment = false
    var isJobCompleted = false


    init {
        currencyLiveData.value = currentUser?.currency
        // Reads the currencyLiveData value set on the line above, so it must stay after that line.
        // With no user, it is passed null.
        currencyCodeLiveData.value = Analytics.toCurrencySymbol(currencyLiveData.value)
        viewModelScope.launch {

            // With no user, this falls back to the lbl_currency_code_usd string resource instead
            // of an empty code.
            progressLiveData.value = MyBaseApp.instance.lHelper.getCurrencyFlag(
                currentUser?.currency ?: getApplication<Application>().getString(R.string.lbl_currency_code_usd)
            )
        }
        emailUpdateLiveData.value = false
    }

    fun updateCurrency(code: String){
        viewModelScope.launch {
            // Writes progressLiveData, not countLiveData. currencyLiveData and
            // currencyCodeLiveData keep the values set in init unless a caller changes them.
            progressLiveData.value = MyBaseApp.instance.lHelper.getCurrencyFlag(code)
        }
        }

}
