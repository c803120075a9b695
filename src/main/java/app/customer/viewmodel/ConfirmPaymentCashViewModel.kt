/*
 * Holds the state of a cash-payment form as LiveData fields that a screen observes and writes. On
 * construction it reads the current user once and sets the currency code and symbol from that
 * user. It then starts a coroutine that looks up a flag value for that currency and stores it in
 * countLiveData. updateCurrency repeats only that lookup, for a new code.
 */
package app.customer.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.extensions.Analytics
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.JobEntity
import kotlinx.coroutines.launch

class ConfirmPaymentCashViewModel(app: Application) :
    BaseViewModel(app) {
    var paymentMethod: String = "Cash"

    /**
     * Read once at construction and may be null, so every use below goes through ?. to reach it.
     */
    val currentUser = loadUser()
    val amountLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val currencyLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val descriptionLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val customerLiveData: MutableLiveData<CustomerEntity> by lazy { MutableLiveData<CustomerEntity>() }
    val jobLiveData : MutableLiveData<JobEntity> by lazy { MutableLiveData<JobEntity>() }
    val countLiveData : MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val emailUpdateLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * customerId, jobId and invoiceId stay at -1 until a caller assigns them.
     */
    var customerId = -1
    @JvmField var jobId = -1
    var invoiceId = -1
    @JvmField var selectedIndex = 0
    val emailLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val pendingCountLiveDataValue: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val pendingCountLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    init {
        currencyLiveData.value = currentUser?.currency
        // pendingCountLiveData holds the currency symbol, not a count, despite its name.
        pendingCountLiveData.value = Analytics.toCurrencySymbol(currentUser?.currency)
        // viewModelScope runs on the main dispatcher, so setting value inside this coroutine is
        // allowed. With no user, the lookup gets an empty code.
        viewModelScope.launch {

                countLiveData.value = MyBaseApp.instance.lHelper.getCurrencyFlag(
                    currentUser?.currency ?: ""
                )

        }
        emailUpdateLiveData.value = false
    }

    /**
     * Only countLiveData changes here. If an earlier lookup is still suspended, whichever lookup
     * finishes last sets the value.
     */
    fun updateCurrency(code: String) {
        viewModelScope.launch {
            countLiveData.value =
                MyBaseApp.instance.lHelper.getCurrencyFlag(code)
        }
    }
}
