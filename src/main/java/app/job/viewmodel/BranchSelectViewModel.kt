/*
 * Holds state for a branch and customer picker. At construction it registers a
 * CustomerFilterObserver on a live customers-with-properties query from the schedule DAO, and
 * onCleared removes it again. The other fields are plain screen state.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.customer.result.CustomerWithProperties
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class BranchSelectViewModel(
    application: Application
) : BaseViewModel(application) {
    /**
     * This is null when scheduleDao is null, and then both init and onCleared skip observing.
     */
    private val customerListSource: LiveData<List<CustomerWithProperties>>? =
            MyBaseApp.instance.lHelper.scheduleDao?.observeCustomersWithProperties()

    private val observer = CustomerFilterObserver(this)

    val filteredCustomers: MutableLiveData<List<CustomerWithProperties>> by lazy {
        MutableLiveData<List<CustomerWithProperties>>()
    }
    @JvmField val customers = arrayListOf<CustomerWithProperties>()
    @JvmField var isLoading: Boolean = false
    var user: User? = loadUser()

    val selectedBranch: MutableLiveData<CompanyBranchesBean> by lazy {
        MutableLiveData<CompanyBranchesBean>()
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until the
        // removeObserver call in onCleared. Dropping that call would keep this ViewModel reachable
        // through the source.
        customerListSource?.observeForever(observer)
    }

    override fun onCleared() {
        super.onCleared()
        customerListSource?.removeObserver(observer)
    }
}
