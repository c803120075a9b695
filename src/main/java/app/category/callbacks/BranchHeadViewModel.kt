package app.category.callbacks

import android.app.Application
import app.base.BaseViewModel
import field.service.schedule.management.software.base.MyBaseApp
import h.u.e0

/**
 * Keeps the selected branch, staff choice and contact fields; selectedIndex of -1 means nothing is
 * picked yet.
 */
class BranchHeadViewModel(app: Application) : BaseViewModel(app) {
    var branchId = 0
    var selectedStaffId: Int? = null
    var selectedIndex = -1
    val staffCountData: e0<Int> by lazy { e0() }
    val phoneData: e0<String> by lazy { e0() }
    val emailData: e0<String> by lazy { e0() }
    val titleData: e0<String> by lazy { e0() }
    val addressData: e0<String> by lazy { e0() }
    val nameData: e0<String> by lazy { e0() }
    var name = ""
    var email = ""
    var phone = ""
    val loadingData: e0<Boolean> by lazy { e0() }

    init {
        loadingData.value = false
    }

    suspend fun isStaffAvailable() {
        val count = MyBaseApp.getInstance().lHelper.getStaffCount(branchId)
        // A null staff count is treated as zero, so loadingData ends up true only when the branch
        // has at least one staff member.
        loadingData.value = (count ?: 0) > 0
    }
}
