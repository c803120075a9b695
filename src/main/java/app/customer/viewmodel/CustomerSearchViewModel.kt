/*
 * Publishes filtered subsets of the customer list for a search screen. At construction an observer
 * is registered forever on the DAO's customer stream, and onCleared removes it. applyFilter reads
 * allCustomers and keeps entries that match an optional branch code and the filterActive flag. It
 * posts the result to filteredCustomers. A selected branch is held in its own LiveData.
 */
package app.customer.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velrevo.model.User
import app.base.BaseViewModel
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CustomerEntity

class CustomerSearchViewModel(
        app: Application
) : BaseViewModel(app) {

    private val filteredCustomers = lazy { MutableLiveData<List<CustomerEntity>>() }
    @JvmField val allCustomers = ArrayList<CustomerEntity>()
    var filterCustomers = false
    var filterActive = true
    private var customerSource : LiveData <List <CustomerEntity>> ?= null
    private var customerObserver : Observer < List<CustomerEntity>>
    @JvmField val branches = ArrayList<CompanyBranchesBean>()
    var user : User ?= loadUser()
    private val branchLiveData = lazy { MutableLiveData<CompanyBranchesBean>() }

    init {
        // scheduleDao is nullable, so customerSource can stay null and then nothing is observed.
        customerSource = MyBaseApp.instance.lHelper.scheduleDao?.observeAllCustomers()
        customerObserver = BranchObserver(this)
        customerSource?.observeForever(customerObserver)
    }

    /**
     * A null or empty branch filters by the active flag only; otherwise branchCode must also equal
     * branch exactly. A customer whose inActive is null is treated as active: with filterActive
     * true, !(null ?: false) is true, so the customer is kept.
     */
    fun applyFilter(branch: String?) {
        filterCustomers = false
        if (branch.isNullOrEmpty()) {
            val list = ArrayList<CustomerEntity>()
            allCustomers.forEach {
                // a missing active flag counts as inactive
                if(!(it.inActive ?: false) == filterActive){
                    list.add(it)
                }
            }
            filteredCustomers.value.value = list
            return
        }
        val list = ArrayList<CustomerEntity>()
        allCustomers.forEach {
            if (it.branchCode == branch && !(it.inActive ?: false) == filterActive) {
                list.add(it)
            }
        }
        filteredCustomers.value.value = list
    }

    fun getBranchLiveData(): MutableLiveData<CompanyBranchesBean> = branchLiveData.value

    override fun onCleared() {
        super.onCleared()
        // This pairs with observeForever in init. Without it the source would keep the observer,
        // built with this ViewModel, after the ViewModel is cleared.
        customerSource?.removeObserver(customerObserver)
    }

    fun getFilteredCustomers(): MutableLiveData<List<CustomerEntity>> = filteredCustomers.value

}
