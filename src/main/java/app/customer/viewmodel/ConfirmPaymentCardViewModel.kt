package app.customer.viewmodel

import android.app.Application

import com.velrevo.model.User

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CustomerEntity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.velrevo.model.PaymentResponse
import java.math.BigDecimal
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.base.BaseViewModel

import app.extensions.Analytics

/**
 * Holds the state of the card payment confirmation screen. The status is loaded as soon as the
 * view model is built.
 */
class ConfirmPaymentCardViewModel(val app: Application) : BaseViewModel(app) {

    val title by lazy { MutableLiveData<String>() }
    val pageCount by lazy { MutableLiveData<Int>() }
    val subtitle by lazy { MutableLiveData<String>() }
    val expiry by lazy { MutableLiveData<String>() }
    val amount by lazy { MutableLiveData<String>() }
    val symbol by lazy { MutableLiveData<String>() }
    @JvmField var selectedOption: Int = 0
    val currency by lazy { MutableLiveData<String>() }
    val description by lazy { MutableLiveData<String>() }
    val name by lazy { MutableLiveData<String>() }
    val email by lazy { MutableLiveData<String>() }
    val customerCode by lazy { MutableLiveData<String>() }
    @JvmField val user: User? = loadUser()
    /**
     * The job, invoice and customer ids the screen was opened with; -1 when an extra is missing.
     */
    @JvmField var jobId = -1
    @JvmField var invoiceId = -1
    @JvmField var customerId = -1
    @JvmField var cardNumber = ""
    var currencyCode = ""
    @JvmField var currencyLoaded = false
    @JvmField var cardSaved = false
    @JvmField var paymentSubmitted = false
    val customer by lazy { MutableLiveData<CustomerEntity>() }
    val formattedAmount by lazy { MutableLiveData<String>() }
    val status by lazy { MutableLiveData<Int>() }
    val saving by lazy { MutableLiveData<Boolean>().apply { value = false } }
    @JvmField var amountValid = false

    init {
        customerCode.value = user?.currency
        // Formatted from the user's currency, which may be null when there is no current user.
        formattedAmount.value = Analytics.toCurrencySymbol(customerCode.value)
        viewModelScope.launch {
            // With no user, the status is fetched with an empty currency code.
            status.value = MyBaseApp.instance.lHelper.getCurrencyFlag(user?.currency ?: "")
        }
    }

    /**
     * Fetches the status again for another code. Each call starts its own coroutine, so when calls
     * overlap, the last one to finish sets the status.
     */
    fun updateCurrency(customerCode: String) {
        viewModelScope.launch {
            status.value = MyBaseApp.instance.lHelper.getCurrencyFlag(customerCode)
        }
    }

    /** Set from the "contract_payment" extra: the payment is for a contract's upcoming invoice. */
    @JvmField var isUpcomingPayment = false

    /**
     * Records a card payment Stripe has confirmed as a master transaction of the invoice
     * (invoiceId) and customer (customerId): the charge, its status and raw response, the card's
     * last digits and brand, the application fee; the amount is the payable amount plus the
     * amount entered. [completeJob] also completes the job.
     */
    fun synchronisePayment(
        status: String, response: String, isLive: Boolean, chargeId: String, appFee: Float,
        lastFourDigit: String, cardBrand: String, completeJob: Boolean
    ): LiveData<ApiResult<PaymentResponse?>> {
        val payable = title.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val entered = amount.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // The parameters of TransactionRepository.postMasterTransaction are named for the server
        // fields they fill.
        return MyBaseApp.instance.transactionRepository.postMasterTransaction(
            authorization = preferences.getString("user_authentication_token", "") ?: "",
            invoiceId = invoiceId,
            currencyCode = customerCode.value ?: "",
            paymentType = "Card",
            amount = payable.add(entered),
            description = description.value,
            emailId = email.value,
            status = status,
            response = response,
            isLive = isLive,
            chargeId = chargeId,
            appFee = appFee.toString(),
            lastFourDigit = lastFourDigit,
            cardType = cardBrand,
            isEmailUpdate = saving.value == true,
            emailCustomerId = customerId,
            completeJob = completeJob,
            paymentMethod = "Card"
        )
    }
}
