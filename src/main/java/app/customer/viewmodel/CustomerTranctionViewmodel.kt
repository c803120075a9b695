/*
 * Backs a customer transaction screen. It holds start and end date strings, both set at
 * construction to today at 23:59:59 in DATE_FORMAT, plus a selected customer, a category and a
 * list of job and contract transactions. loadContractsBetween swaps in a new DAO query for the
 * selected customer, category and millisecond range. It observes that query forever with an
 * observer built on this ViewModel, and onCleared removes whichever observer is current. The init
 * block also starts getInvoiceDueDays on viewModelScope.
 */
package app.customer.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.velrevo.model.User
import app.base.BaseViewModel
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import app.util2.DateUtils
import app.data.customer.result.JobAndContractTransaction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.launch

class CustomerTransactionViewModel(
        app: Application
) : BaseViewModel(app) {
    private val startDateLiveData = lazy { MutableLiveData<String>() }
    private val endDateLiveData = lazy { MutableLiveData<String>() }
    private val selectedCustomerLiveData = lazy { MutableLiveData<CustomerEntity>() }

    var contractAndJobLiveData : LiveData<List<JobAndContractTransaction>> ?= null

    private lateinit var responseContractAndJobObserver: Observer < List<JobAndContractTransaction>>

    @JvmField val contractCache = HashMap<String, List <JobAndContractTransaction>>()

    @JvmField val categoryLiveData = lazy { MutableLiveData<List<String>>() }

    var selectedIndex = 0

    @JvmField var property : PropertyWithTaxBean ?= null

    var selectedCategory = -1

    @JvmField val user : User ?= loadUser()

    init {
        // both dates start at the end of today
        startDateLiveData.value.value = Calendar.getInstance().let { cal ->
            val df = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
            cal.set(Calendar.HOUR_OF_DAY, 23)
            cal.set(Calendar.MINUTE, 59)
            cal.set(Calendar.SECOND, 59)
            cal.clear(Calendar.MILLISECOND)
            df.format(cal.time)
        }
        endDateLiveData.value.value = Calendar.getInstance().let { cal ->
            val df = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
            cal.set(Calendar.HOUR_OF_DAY, 23)
            cal.set(Calendar.MINUTE, 59)
            cal.set(Calendar.SECOND, 59)
            cal.clear(Calendar.MILLISECOND)
            df.format(cal.time)
        }

        // Because it runs on viewModelScope, the call is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            MyBaseApp.instance.lHelper.getInvoiceDueDays()
        }
    }

    /**
     * Each call removes the previous observer, then replaces contractAndJobLiveData and the
     * observer; the latest pair is removed in onCleared.
     */
    fun loadContractsBetween(startTime: Long, endTime: Long) {
        // On the first call the lateinit observer is not yet set, and reading it would throw, so
        // removal is skipped until a previous observer exists.
        if (::responseContractAndJobObserver.isInitialized) contractAndJobLiveData?.removeObserver(responseContractAndJobObserver)
        contractAndJobLiveData = MyBaseApp.instance.lHelper.scheduleDao.observeTransactions(
                selectedCustomerLiveData.value.value?.id ?: 0,
                startTime, endTime, "",
                selectedCategory
        )
        responseContractAndJobObserver = EntryGroupObserver(this) as Observer<List<JobAndContractTransaction>>
        contractAndJobLiveData?.observeForever(responseContractAndJobObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // The safe call skips evaluating the lateinit observer while contractAndJobLiveData is
        // still null, that is, before the first load.
        contractAndJobLiveData?.removeObserver(responseContractAndJobObserver)
    }

    fun getSelectedCustomerLiveData(): MutableLiveData<CustomerEntity> {
        return selectedCustomerLiveData.value
    }

    fun getEndDateLiveData(): MutableLiveData<String> {
        return endDateLiveData.value
    }

    fun getStartDateLiveData(): MutableLiveData<String> {
        return startDateLiveData.value
    }

}
