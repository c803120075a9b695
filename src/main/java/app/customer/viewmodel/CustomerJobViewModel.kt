/*
 * Holds the state shared by a customer job screen: LiveData for the customer and the job, a
 * selected position, ids the user picked, and an invoice id and job id that stay at -1 until set.
 * Each LiveData is created lazily, the selected position at construction and the others on the
 * first getter call.
 */
package app.customer.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velrevo.model.User
import app.base.BaseViewModel
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.JobEntity

class CustomerJobViewModel(
        app: Application
) : BaseViewModel(app) {

    private val selectedPositionLiveData = lazy { MutableLiveData<Int>() }
    private val customerLiveData = lazy { MutableLiveData<CustomerEntity>() }
    private val jobLiveData = lazy { MutableLiveData<JobEntity>() }
    /**
     * loadUser runs once, when the ViewModel is built, and may give null.
     */
    val user: User? = loadUser()
    val selectedIds = ArrayList<Int>()
    var invoiceId = -1
    var jobId = -1
    var isContractPayment = false

    init {
        // -1 means no position is selected; invoiceId and jobId use -1 for none as well.
        selectedPositionLiveData.value.value = -1
    }

    fun getCustomerLiveData(): MutableLiveData<CustomerEntity> {
        return customerLiveData.value
    }

    fun getJobLiveData(): MutableLiveData<JobEntity> {
        return jobLiveData.value
    }
}
