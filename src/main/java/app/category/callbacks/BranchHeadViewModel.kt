/*
 * Tracks the choice of a branch head: the branch id, the picked staff member and list index, and
 * LiveData for the contact fields shown. loadAllStaffData launches isStaffAvailable in
 * viewModelScope, which reads the branch's staff count and stores whether it is above zero in
 * loadingData. branchId must be set before that call, since it starts at 0.
 */
package app.category.callbacks

import android.app.Application
import app.base.BaseViewModel
import field.service.schedule.management.software.base.MyBaseApp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BranchHeadViewModel(app: Application) : BaseViewModel(app) {
    @JvmField var branchId = 0
    @JvmField var selectedStaffId: Int? = null
    @JvmField var selectedIndex = -1
    val staffCountData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val phoneData: MutableLiveData<String> by lazy { MutableLiveData() }
    val emailData: MutableLiveData<String> by lazy { MutableLiveData() }
    val titleData: MutableLiveData<String> by lazy { MutableLiveData() }
    val addressData: MutableLiveData<String> by lazy { MutableLiveData() }
    val nameData: MutableLiveData<String> by lazy { MutableLiveData() }
    @JvmField var name = ""
    @JvmField var email = ""
    @JvmField var phone = ""
    val loadingData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    init {
        loadingData.value = false
    }

    /**
     * It writes loadingData through value rather than postValue, so it must resume on the main
     * thread, as viewModelScope's default dispatcher does.
     */
    suspend fun isStaffAvailable() {
        val count = MyBaseApp.instance.lHelper.getStaffCount(branchId)
        // A null count is treated as zero and gives false; a count of 3 gives true.
        loadingData.value = (count ?: 0) > 0
    }

    /** Checks in the background whether the branch has staff to pick a head from. */
    fun loadAllStaffData() {
        viewModelScope.launch { isStaffAvailable() }
    }
}
