/*
 * Keeps a contract's detail and customer in lazily created LiveData holders and sends invoice
 * e-mails and reminders through app-wide repositories, using the stored authentication token. The
 * init block reads the user's profile once, when the view model is built. getInvoiceFilePath sets
 * filePath inside viewModelScope, so filePath keeps its old value, empty at first, until that
 * coroutine finishes. currentStatus starts at -1, and both mail calls pass it on as callers left
 * it.
 */
package app.invoice.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.customer.result.ContractWithContractCategories
import com.velrevo.model.User
import com.velrevo.model.UserProfileResponse
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CustomerEntity
import kotlinx.coroutines.launch

class ContractViewModel(app: Application) : BaseViewModel(app) {
    val contractType = "Contract"
    var currentStatus: Int = -1
    /**
     * The holder is built on first access, which getContractDetail triggers; every later call
     * returns the same instance.
     */
    val detailLiveDataLazy = lazy { MutableLiveData<ContractWithContractCategories?>() }
    val customerLiveDataLazy = lazy { MutableLiveData<CustomerEntity?>() }

    @JvmField var userProfile: UserProfileResponse? = null


    init {
        val user: User? = loadUser()
        userProfile = user?.profile
    }
    val flagLiveDataLazy = lazy {MutableLiveData<Any?>()}
    var filePath: String = ""
    fun getInvoiceFilePath() {
        viewModelScope.launch {
            // With no contract detail set, the id falls back to 0. The second argument is 0 here,
            // while ReceiptViewModel passes 1.
            filePath = MyBaseApp.instance.lHelper
                .getFilePath(getContractDetail().value?.contractEntity?.id?:0, 0)
        }
    }
    fun getContractDetail() = detailLiveDataLazy.value

    /** Reminds the customer by e-mail of this contract's unpaid invoice. */
    fun sendInvoiceReminderMail(email: String) = MyBaseApp.instance.notificationRepository.getInvoiceReminder(
        preferences.getString("user_authentication_token", "") ?: "", currentStatus, contractType, email, false,
        getCustomer().value?.id ?: 0)

    /** E-mails this contract's invoice to [email]. */
    fun getInvoice(email: String) = MyBaseApp.instance.contractAttachmentRepository.sendAttachment(
        preferences.getString("user_authentication_token", "") ?: "", currentStatus, contractType.lowercase(), "invoice", email,
        false, getCustomer().value?.id ?: 0)
    /**
     * Both mail calls send customer id 0 when no customer has been posted yet.
     */
    fun getCustomer() = customerLiveDataLazy.value
}
