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
    val user: User? = loadUser()
    val selectedIds = ArrayList<Int>()
    var selectedJobIndex = -1
    var selectedCustomerIndex = -1
    var jobSelected = false

    init {
        // -1 means no position is selected; the same value is used for selectedJobIndex and
        // selectedCustomerIndex.
        selectedPositionLiveData.value.value = -1
    }

    /**
     * Created on first access, so the same instance is returned every time.
     */
    fun getCustomerLiveData(): MutableLiveData<CustomerEntity> {
        return customerLiveData.value
    }

    fun getJobLiveData(): MutableLiveData<JobEntity> {
        return jobLiveData.value
    }
}
