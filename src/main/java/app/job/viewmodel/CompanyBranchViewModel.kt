/*
 * Keeps a branch screen's state: the selected branch and the branch names, a paging offset, a time
 * window, and base and tax amounts. It also holds customer settings, read once from stored
 * preferences.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import java.math.BigDecimal

class CompanyBranchViewModel(app: Application) : BaseViewModel(app) {

    val branchLiveData: MutableLiveData<CompanyBranchesBean?> by lazy { MutableLiveData() }
    val currentUser = loadUser()
    var pageOffset = 0
    var startMillis = 0L
    var endMillis = 0L
    var defaultStaffId = 0
    var selectedBranchIndex = 0
    /**
     * This is null when no setting is stored, since Gson parses the empty default to null.
     */
    val customerSettings: CustomerSetting? = Gson().fromJson(preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)
    val branchNames = ArrayList<String>()
    @JvmField var baseAmount: BigDecimal?= null
    @JvmField var taxAmount: BigDecimal?=null

    init {
        // Only a user whose role is staff, in any letter case, gets their own id here.
        defaultStaffId = if (currentUser != null && currentUser?.role.equals("staff", true)) currentUser?.id
                ?: 0 else 0
    }
}
