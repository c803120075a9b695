/*
 * Holds the branch shown on a detail screen and sends its server operations. The customer count is
 * read from the local store by branch code, while deleteBranch and branchSave both call
 * branchOperation with the saved auth token ("" if none), a branch id and an operation word, and
 * return that call's LiveData result. The id comes from branchLiveData, so it should be set before
 * these calls.
 */
package app.settings.viewmodel

import com.velrevo.model.SingleBranchResponse
import app.network.result.ApiResult
import androidx.lifecycle.LiveData
import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel

import com.velrevo.model.BranchHead
import com.velrevo.model.User

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class BranchDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read once when the view model is built and not refreshed afterwards.
     */
    @JvmField val user: User? = loadUser()
    val branchLiveData: MutableLiveData<CompanyBranchesBean?> by lazy { MutableLiveData<CompanyBranchesBean?>() }
    val extraLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val branchHeadLiveData: MutableLiveData<BranchHead?> by lazy { MutableLiveData<BranchHead?>() }
    val otherLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    /**
     * Used as the branch id only when branchLiveData.value?.id yields null, so with neither set
     * the operations are sent for id -1.
     */
    @JvmField var branchIndex = -1

    /**
     * Counts the customers of the shown branch by its branch code; with no branch loaded the
     * lookup uses "".
     */
    suspend fun getCustomerCountByBranch(): Int {
        return MyBaseApp.instance.lHelper
            .getCustomerCountByBranch(
                branchLiveData.value?.branchCode ?: ""
            )
    }


    /** Deletes the shown branch on the server. */
    fun deleteBranch(): LiveData<ApiResult<SingleBranchResponse?>> =
        MyBaseApp.instance.branchRepository.branchOperation(
            preferences.getString("user_authentication_token", "") ?: "", branchLiveData.value?.id ?: branchIndex, "delete"
        )

    /** Switches the shown branch between active and inactive. */
    fun branchSave(): LiveData<ApiResult<SingleBranchResponse?>> =
        MyBaseApp.instance.branchRepository.branchOperation(
            preferences.getString("user_authentication_token", "") ?: "", branchLiveData.value?.id ?: branchIndex,
            if (branchLiveData.value?.inactive == true) "Active" else "Inactive"
        )
}
