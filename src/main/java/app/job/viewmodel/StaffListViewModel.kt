package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.velrevo.model.User
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories

/**
 * ViewModel for staff list screen, providing data relevant to the UI.
 */
class StaffListViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    /**
     * Mutable in place and starts empty; callers fill it, and the list object is never replaced.
     */
    val staffList = arrayListOf<FieldStaffWithCategories>()

    var selectedIndex = 0
    /** Branch whose field staff the manage screen lists (the "branch_id" extra). */
    @JvmField var branchId = 0
    var user: User? = loadUser()

    val booleanLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    init {
        // Sets an initial false so observers get a value before anything else posts one.
        booleanLiveData.value = false
    }


}
