/*
 * Holds the loaded user, a branch list and the selected branch as LiveData, and gives a
 * database-observed list of staff status rows for the selected branch.
 */
package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model2.FieldStaffStatusModel
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class FieldStaffStatusViewModel(app: Application) : BaseViewModel(app) {

    var user: User? = loadUser()
    val branches = ArrayList<CompanyBranchesBean>()
    private val selectedBranch by lazy { MutableLiveData<CompanyBranchesBean>() }

    fun getBranchLive(): MutableLiveData<CompanyBranchesBean> = selectedBranch

    fun getStaffList(): LiveData<List<FieldStaffStatusModel>>? {
        // The branch is read only when this is called, so a later branch change needs a new call.
        // With no branch selected, 0 is queried.
        val branchId = selectedBranch.value?.id ?: 0
        // Returns null when scheduleDao is null.
        return MyBaseApp.instance.lHelper.scheduleDao?.observeFieldStaffStatus("staff", branchId)
    }
}
