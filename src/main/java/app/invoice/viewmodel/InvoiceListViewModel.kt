/*
 * Observes the schedule DAO's invoice query and keeps an invoice list that filterList narrows by
 * text into a lazily created LiveData. loadContractAndJobInvoices builds the query from the paid
 * status, the staff id and an optional time window, then attaches a fresh ItemsObserver. The
 * observer is registered with observeForever, so it is removed by hand, both before each reload
 * and in onCleared.
 */
package app.invoice.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.BaseViewModel
import app.invoice.model.JobAndContractInvoices
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp

class InvoiceListViewModel(app: Application) : BaseViewModel(app) {
    var contractAndJobLiveData: LiveData<List<JobAndContractInvoices>>? = null
    lateinit var responseContractAndJobObserver: Observer<List<JobAndContractInvoices>>

    var startTime: Long = 0L
    var endTime: Long = 0L
    val invoicesLiveDataLazy =lazy { MutableLiveData<List<JobAndContractInvoices>>() }

    @JvmField val invoices = ArrayList<JobAndContractInvoices>()

    override fun onCleared() {
        super.onCleared()
        // If no load ever ran, contractAndJobLiveData is null, so the safe call skips
        // removeObserver and never reads the uninitialised lateinit observer.
        contractAndJobLiveData?.removeObserver(responseContractAndJobObserver)
    }

    /**
     * Each call removes the previous observer, then replaces the observed query and observer; the
     * newest observer is removed in onCleared.
     */
    fun loadContractAndJobInvoices(status: Boolean, paid:Int) {
        val user: User? = loadUser()
        val payedStatus = paid

        val helper = MyBaseApp.instance.lHelper
        // Only a "staff" user narrows the query to their own id; any other type gives null, which
        // is sent as 0.
        val staffId = when (user?.userType) {
            "staff" -> user?.id
            else -> null
        }

        // The window applies only when both bounds are positive; startTime 1000 with endTime 0
        // sends flag 0, though both bounds are still passed.
        val hasTimeFilter = startTime > 0L && endTime > 0L

        // On the first call no observer exists yet, and reading the lateinit property would throw.
        if (::responseContractAndJobObserver.isInitialized) {
            contractAndJobLiveData?.removeObserver(responseContractAndJobObserver)
        }
        contractAndJobLiveData = helper.scheduleDao.observeInvoices(
            status,
            payedStatus,
            staffId ?: 0,
            if (hasTimeFilter) 1 else 0,
            startTime,
            endTime
        )

        responseContractAndJobObserver = ItemsObserver(this) as Observer<List<JobAndContractInvoices>>
        contractAndJobLiveData?.observeForever(responseContractAndJobObserver)
    }
    fun getInvoicesLiveData() = invoicesLiveDataLazy.value

    val user: User? = loadUser()

    /** Shows the invoices whose number or customer name contains the text; all of them for an empty text. */
    fun filterList(filter: String?) {
        // A null, empty or whitespace-only filter shows the whole list. Otherwise matching ignores
        // case against the invoice number or "first last". For example, "n s" matches customer Ann
        // Smith, and a missing name part becomes an empty string.
        getInvoicesLiveData().value = if (filter.isNullOrBlank()) invoices else invoices.filter {
            it.invoiceNumber?.contains(filter, true) == true ||
                "${it.customerEntity?.firstName ?: ""} ${it.customerEntity?.lastName ?: ""}".contains(filter, true)
        }
    }

}
