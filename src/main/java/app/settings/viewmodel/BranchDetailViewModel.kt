package app.settings.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel

import com.velrevo.model.BranchHead
import com.velrevo.model.User

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class BranchDetailViewModel(application: Application) : BaseViewModel(application) {

    val user: User? = loadUser()
    val branchLiveData: MutableLiveData<CompanyBranchesBean?> by lazy { MutableLiveData<CompanyBranchesBean?>() }
    val extraLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val branchHeadLiveData: MutableLiveData<BranchHead?> by lazy { MutableLiveData<BranchHead?>() }
    private val otherLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    /**
     * -1 while no branch index has been set.
     */
    var branchIndex = -1

    /**
     * Counts customers by branch name, not id. Branches sharing a name are counted together, and
     * with no branch loaded the lookup uses "". A null result is reported as 0.
     */
    suspend fun getCustomerCountByBranch(): Int {
        return MyBaseApp.instance.lHelper
            .getCustomerCountByBranch(
                branchLiveData.value?.name ?: ""
            ) ?: 0
    }

}
