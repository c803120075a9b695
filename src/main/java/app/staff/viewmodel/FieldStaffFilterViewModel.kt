/*
 * Filter state for the staff list: loaded branches, all staff, and the selected branch in
 * branchLiveData. filterStaffByBranch returns a new list of matching staff.
 */
package app.staff.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.velrevo.model.User
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories

class FieldStaffFilterViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The JvmName avoids a JVM signature clash with getBranchLiveData below, since both would
     * compile to getBranchLiveData().
     */
    @get:JvmName("branchLiveDataDelegate") val branchLiveData by lazy { MutableLiveData<CompanyBranchesBean?>() }
    private val currentUser: User? = loadUser()
    @JvmField val branches = arrayListOf<CompanyBranchesBean>()
    val staffList = arrayListOf<FieldStaffWithCategories>()

    fun getBranchLiveData() = branchLiveData

    // Staff of the selected branch that have no categories
    fun filterStaffByBranch(): List<FieldStaffWithCategories> {
        // With no branch selected this is null, and then staff with a null staffBean or null
        // branchId match.
        val branchId = getBranchLiveData().value?.id
        val filterList = staffList.filter {
            it.staffBean?.branchId == branchId && it.categoriesList.isNullOrEmpty()
        }
        // A fresh ArrayList is returned, so changes by the caller never touch staffList.
        return arrayListOf<FieldStaffWithCategories>().apply {
            addAll(filterList)
        }
    }
}
