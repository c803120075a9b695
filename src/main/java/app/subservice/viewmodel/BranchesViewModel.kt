package app.subservice.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.BaseViewModel
import app.network.result.ApiResult
import com.velrevo.model.SuccessModel
import com.velrevo.model.User
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.services.models.SubServiceWithCurrency

/**
 * The products and services of one category, from the local store, narrowed to the selected
 * branch; also deletes one on the server.
 */
class BranchesViewModel(app: Application) : BaseViewModel(app) {

    var title: String = app.getString(R.string.title_service)
    var categoryName: String? = null
    @JvmField var categoryId: Int = -1

    @JvmField
    var user: User? = loadUser()

    /** The branches to choose from; a null entry stands for "all branches". */
    @JvmField
    val branches = ArrayList<CompanyBranchesBean?>()

    private val selectedBranch = MutableLiveData<CompanyBranchesBean?>()
    private val allSubServices = ArrayList<SubServiceWithCurrency>()
    private val subServices = MutableLiveData<List<SubServiceWithCurrency>>()
    private var source: LiveData<List<SubServiceWithCurrency>>? = null
    private val sourceObserver = Observer<List<SubServiceWithCurrency>> {
        allSubServices.clear()
        allSubServices.addAll(it)
        updateList(selectedBranch.value?.id)
    }

    fun getSelectedBranch(): MutableLiveData<CompanyBranchesBean?> = selectedBranch

    /** The category's sub-services as shown (after the branch filter). */
    fun getSubServices(): LiveData<List<SubServiceWithCurrency>> = subServices

    /** Starts following the stored sub-services of the category. */
    fun loadSubServices(categoryId: Int) {
        source?.removeObserver(sourceObserver)
        source = MyBaseApp.instance.lHelper.scheduleDao.observeSubServices(categoryId).also {
            it.observeForever(sourceObserver)
        }
    }

    /** The selected branch changed: shows only its sub-services (all when no branch is chosen). */
    fun setBranchId(branchCode: String?) {
        updateList(if (branchCode.isNullOrEmpty()) null else selectedBranch.value?.id)
    }

    fun updateList(branchId: Int?) {
        subServices.value = if (branchId == null) ArrayList(allSubServices)
        else allSubServices.filter { it.subService.branchId == null || it.subService.branchId == branchId }
    }

    fun deleteSubService(id: Int): LiveData<ApiResult<SuccessModel?>> =
        MyBaseApp.instance.serviceRepository.deleteService(
            preferences.getString("user_authentication_token", "") ?: "", id
        )

    override fun onCleared() {
        super.onCleared()
        source?.removeObserver(sourceObserver)
    }
}
