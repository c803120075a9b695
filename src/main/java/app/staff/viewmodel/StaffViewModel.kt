/*
 * Holds the staff screen's branch, search and team-type filter state, and derives filtered
 * admin-staff and field-staff lists from lists held in the view model. On creation the init block
 * loads the subscription plan limit text in the background and restores the team-type filter from
 * preferences, writing it back in normalized form. The admin-staff filters narrow by branch and
 * name first, then always pass through filterByTeamType. The field-staff filters ignore team type
 * and instead use loadingFlag to keep only staff with no categories.
 */
package app.staff.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.customer.model.SubsPlans
import app.util.CommonUtils
import app.util2.PreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.AdminStaffBean
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.models.UserLimits
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class StaffViewModel(app: Application) : BaseViewModel(app) {

    val branchSelection by lazy { MutableLiveData<CompanyBranchesBean>() }
    var currentUser = loadUser()
    val branchList = ArrayList<CompanyBranchesBean>()
    val adminStaffList = ArrayList<AdminStaffBean>()
    val searchQuery by lazy { MutableLiveData<String>() }
    val fieldStaffList = ArrayList<FieldStaffWithCategories>()
    /**
     * Set by loadPlanData from the subscription plan matching the current user's plan code; stays
     * null until that coroutine finishes.
     */
    var limitSettings: SubsPlans? = null
    /**
     * Starts false in init; when true, both field-staff filters keep only entries whose
     * categoriesList is null or empty.
     */
    val loadingFlag by lazy { MutableLiveData<Boolean>() }
    val limitCountSource by lazy { MutableLiveData<String>() }
    val filterFlag by lazy { MutableLiveData<Boolean>() }
    /**
     * Holds team-type codes: 0 means all, 1 keeps roleType "staff_admin" and 2 keeps roleType
     * "staff"; an empty list also means all.
     */
    val teamTypeFilter by lazy { MutableLiveData<ArrayList<Int>>() }
    val secondaryFlag by lazy { MutableLiveData<Boolean>() }


    /**
     * Publishes the limit label via postValue, so observers get it after the coroutine finishes
     * and not during init.
     */
    fun loadPlanData() {
        viewModelScope.launch {
            android.util.Log.e("fieldCamp_log_tag", "==> " + currentUser?.subscriptionDetail?.planCode)
            withContext(viewModelScope.coroutineContext) {
                limitSettings =
                    MyBaseApp.instance.lHelper.scheduleDao.loadSubscriptionPlan(currentUser?.subscriptionDetail?.planCode ?: "")
            }
            android.util.Log.e("fieldCamp_log_tag", "==> " + currentUser?.subscriptionDetail?.planCode)
            // Gson returns null for an empty string, so with no plan or no limits JSON this is
            // null and the label falls back to "Unlimited", e.g. "(3/Unlimited)"; with limits "5"
            // and a count of 3 it reads "(3/5)".
            Gson().fromJson(limitSettings?.limits ?: "", UserLimits::class.java).run {
                limitCountSource.postValue(
                    String.format(
                        "(%d/%s)",
                        MyBaseApp.instance.retryCount ?: 0,
                        this?.users?.limits ?: "Unlimited"
                    )
                )
            }
        }
    }

    /**
     * Runs after the property initializers above, so currentUser is already loaded when
     * loadPlanData reads its plan code.
     */
    init {
        loadingFlag.value = false
        loadPlanData()
        filterFlag.value = false
        secondaryFlag.value = false
        teamTypeFilter.value = ArrayList()

        // The preference holds a JSON array of ints; a blank or missing value is treated the same
        // as an empty list.
        val filterPref = preferences.getString("staff_type_filter", "")
        val filterList: List<Int>?
        filterList = if (filterPref.isNullOrBlank()) null else {
            Gson().fromJson<List<Int>>(
                filterPref,
                TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type
            )
        }
        if (filterList == null || filterList.isEmpty()) {
            teamTypeFilter.value?.add(0)
        } else {
            // Only 1 and 2 are counted here, but the else branch adds the full stored list, so
            // stored "[2]" yields [2] while "[1,2]" collapses to [0].
            val temp = filterList.filter { it in 1..2 }
            // Both team types selected is the same as "all" (0)
            if (temp.size == 2) {
                teamTypeFilter.value?.clear()
                if (teamTypeFilter.value?.contains(0) == false)
                    teamTypeFilter.value?.add(0)
            } else teamTypeFilter.value?.addAll(filterList)
        }
        // filterFlag is true only when a specific team type is active, e.g. [2] gives true and [0]
        // gives false.
        filterFlag.value = !(teamTypeFilter.value.isNullOrEmpty() || teamTypeFilter.value?.contains(
            0
        ) == true)
        // Writes the normalized list back, so a stored "[1,2]" is saved as "[0]" on the next
        // launch.
        PreferenceUtils.save(
            preferences,
            "staff_type_filter",
            Gson().toJson(teamTypeFilter.value)
        )

    }

    /**
     * A null or empty query skips name matching. Otherwise names are matched case-insensitively as
     * substrings in the default locale, and staff with a null name are dropped. Branch narrowing
     * applies only when the user has more branches and a branch with an id is selected.
     */
    fun filterAdminStaffByQuery(query: String?): List<AdminStaffBean> {
        val filterStaff = ArrayList<AdminStaffBean>()
        if (query.isNullOrEmpty()) {
            if (currentUser?.userProfile?.hasMoreBranches == true) {
                if (branchSelection.value?.id != null)
                    filterStaff.addAll(adminStaffList.filter { it.branchId == branchSelection.value?.id })
                else filterStaff.addAll(adminStaffList)
            } else filterStaff.addAll(adminStaffList)
        } else {
            if (currentUser?.userProfile?.hasMoreBranches == true) {
                if (branchSelection.value?.id != null)
                    filterStaff.addAll(adminStaffList.filter {
                        (it.branchId == branchSelection.value?.id &&
                                (it.name?.lowercase(Locale.getDefault())
                                    ?.contains(query.lowercase(Locale.getDefault())) == true))
                    })
                else filterStaff.addAll(adminStaffList.filter {
                    it.name?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true
                })
            } else filterStaff.addAll(adminStaffList.filter {
                it.name?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true
            })
        }
        return filterByTeamType(filterStaff)
    }

    /**
     * Results are appended once per filter entry, so their order follows the filter list, e.g.
     * [2,1] puts "staff" entries before "staff_admin" ones. Codes other than 0, 1 and 2 add
     * nothing.
     */
    fun filterByTeamType(staffList: List<AdminStaffBean>): List<AdminStaffBean> {
        val filterStaff = ArrayList<AdminStaffBean>()
        if (teamTypeFilter.value.isNullOrEmpty() || teamTypeFilter.value?.contains(0) == true)
            filterStaff.addAll(staffList)
        else teamTypeFilter.value!!.forEach {
            when (it) {
                1 -> filterStaff.addAll(staffList.filter { it.roleType == "staff_admin" })
                2 -> filterStaff.addAll(staffList.filter { it.roleType == "staff" })
            }
        }
        return filterStaff
    }

    /**
     * When loadingFlag is false this narrows by the selected branch whenever one has an id,
     * without checking hasMoreBranches. That is the only difference from filterFieldStaffByBranch.
     */
    fun filterAvailableFieldStaff(): List<FieldStaffWithCategories> {
        val filterStaff = ArrayList<FieldStaffWithCategories>()
        if (loadingFlag.value == true) {
            if (currentUser?.userProfile?.hasMoreBranches == true) {
                if (branchSelection.value?.id != null)
                    filterStaff.addAll(fieldStaffList.filter {
                        (it.staffBean?.branchId == branchSelection.value?.id &&
                                it.categoriesList.isNullOrEmpty())
                    })
                else filterStaff.addAll(fieldStaffList.filter { it.categoriesList.isNullOrEmpty() })
            } else {
                filterStaff.addAll(fieldStaffList.filter { it.categoriesList.isNullOrEmpty() })
            }
        } else {
            if (branchSelection.value?.id != null)
                filterStaff.addAll(fieldStaffList.filter { it.staffBean?.branchId == branchSelection.value?.id })
            else filterStaff.addAll(fieldStaffList)
        }
        return filterStaff
    }

    /**
     * In both loadingFlag cases, branch narrowing needs hasMoreBranches to be true and a selected
     * branch with an id. Otherwise every entry that passes the category check is kept.
     */
    fun filterFieldStaffByBranch(): List<FieldStaffWithCategories> {
        val filterStaff = ArrayList<FieldStaffWithCategories>()
        if (loadingFlag.value == true) {
            if (currentUser?.userProfile?.hasMoreBranches == true) {
                if (branchSelection.value?.id != null)
                    filterStaff.addAll(fieldStaffList.filter {
                        (it.staffBean?.branchId == branchSelection.value?.id &&
                                it.categoriesList.isNullOrEmpty())
                    })
                else filterStaff.addAll(fieldStaffList.filter { it.categoriesList.isNullOrEmpty() })
            } else {
                filterStaff.addAll(fieldStaffList.filter { it.categoriesList.isNullOrEmpty() })
            }
        } else {
            if (currentUser?.userProfile?.hasMoreBranches == true) {
                if (branchSelection.value?.id != null)
                    filterStaff.addAll(fieldStaffList.filter { it.staffBean?.branchId == branchSelection.value?.id })
                else filterStaff.addAll(fieldStaffList)
            } else filterStaff.addAll(fieldStaffList)
        }
        return filterStaff
    }

    /**
     * Narrows by the selected branch id whenever one is set, regardless of hasMoreBranches, and
     * then applies the team-type filter.
     */
    fun filterAdminStaffByBranch(): List<AdminStaffBean> {
        val filterStaff = ArrayList<AdminStaffBean>()
        if (branchSelection.value?.id != null) filterStaff.addAll(adminStaffList.filter { it.branchId == branchSelection.value?.id })
        else filterStaff.addAll(adminStaffList)
        return filterByTeamType(filterStaff)
    }
}
