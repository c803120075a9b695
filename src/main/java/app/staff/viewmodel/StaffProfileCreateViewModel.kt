/*
 * Holds the form state for creating a staff profile: each input field and flag is LiveData that
 * the screen observes, while plain fields carry selections, counts and flags. On creation it reads
 * the saved customer setting from preferences, sets the four permission flags from it and starts
 * two background staff counts. The screen then calls loadCategories and loadCurrentBranch after
 * filling selectedRoleIds or currentBranchId, and updateAuthorityNames after authorities are
 * picked. Each result is posted to its LiveData.
 */
package app.staff.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import app.base.BaseViewModel
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.staff.models.AuthorityBean
import kotlinx.coroutines.launch

class StaffProfileCreateViewModel(val app: Application) : BaseViewModel(app) {

    val provinceLiveData by lazy { MutableLiveData<String>() }
    val currentBranch by lazy { MutableLiveData<CompanyBranchesBean?>() }
    val nameLiveData by lazy { MutableLiveData<String>() }
    val experienceLiveData by lazy { MutableLiveData<String>() }
    val cityLiveData by lazy { MutableLiveData<String>() }
    val emailLiveData by lazy { MutableLiveData<String>() }
    val phoneLiveData by lazy { MutableLiveData<String>() }
    val addressLiveData by lazy { MutableLiveData<String>() }
    val countryLiveData by lazy { MutableLiveData<String>() }
    val zipcodeLiveData by lazy { MutableLiveData<String>() }
    /** Text typed in the address search box (place suggestions); the picked address fills addressLiveData. */
    val addressSearchLiveData by lazy { MutableLiveData<String>() }
    val authorityNamesLiveData by lazy { MutableLiveData<String>() }
    val messageLiveData by lazy { MutableLiveData<Int>() }
    val loading by lazy { MutableLiveData<Boolean>() }
    val adminFlagLiveData by lazy { MutableLiveData<Boolean>() }
    val allowAdminLiveData by lazy { MutableLiveData<Boolean>() }
    val allowFieldLiveData by lazy { MutableLiveData<Boolean>() }
    val allowBranchLiveData by lazy { MutableLiveData<Boolean>() }

    @JvmField var searchText: String = ""
    @JvmField var filterText: String = ""

    /**
     * Stays -1 until the screen sets a branch id, and loadCurrentBranch queries with whatever
     * value is here, so set it first.
     */
    @JvmField var currentBranchId: Int = -1

    val selectedRoleIds = ArrayList<Int>()

    val categoriesLiveData by lazy { MutableLiveData<List<CategoryBean?>?>() }
    @JvmField val categoryNames = ArrayList<String?>()
    var authorities = ArrayList<AuthorityBean>()
    var permissionMap = HashMap<Int, Boolean>()
    @JvmField var selectedPosition = -1
    var selectedName = ""
    var selectedTitle = ""

    @JvmField val currentUser = loadUser()

    /**
     * Maps each role to its numeric code, ADMIN to 0 and FIELD_TECHNICIAN to 1.
     */
    enum class Role(val role: Int) {
        ADMIN(0), FIELD_TECHNICIAN(1)
    }
    @JvmField val branches: ArrayList<CompanyBranchesBean> = ArrayList()

    @JvmField var customerSetting: CustomerSetting? = null

    var colorCode: String = "#000000"
    @JvmField var adminStaffCount = 0
    @JvmField var fieldStaffCount = 0
    @JvmField var roleIndex = 0
    var isSaving = false


    init {
        // categoryNames starts with one null entry, so any names added later begin at index 1.
        categoryNames.add(null)
        loading.value = true
        // If no setting is parsed, customerSetting is null and each flag below falls back to
        // false.
        val settingGson = preferences.getString("job_customer_setting", "")
        customerSetting = Gson().fromJson(settingGson, CustomerSetting::class.java)
        adminFlagLiveData.value = customerSetting?.teamSetting?.photo ?: false
        allowAdminLiveData.value = customerSetting?.teamSetting?.idProof ?: false
        allowFieldLiveData.value = customerSetting?.teamSetting?.address ?: false
        allowBranchLiveData.value = customerSetting?.teamSetting?.expertise ?: false

        // The two counts run in separate coroutines, so each stays 0 until its query finishes, and
        // code that reads them right after creation may see 0.
        viewModelScope.launch {
            adminStaffCount = MyBaseApp.instance.lHelper.scheduleDao.loadAdminStaff().size
        }
        viewModelScope.launch {
            fieldStaffCount = MyBaseApp.instance.lHelper.scheduleDao.countStaff()
        }
    }

    fun updateAuthorityNames(list: List<AuthorityBean>) {
        authorities.clear()
        authorities.addAll(list)
        val names: ArrayList<String?> = ArrayList()
        for (auth in authorities) {
            // Null names become empty strings, so every authority keeps its place in the joined
            // text: names A, null, B join to "A, , B".
            names.add(auth.name ?: "")
        }
        authorityNamesLiveData.value = names.joinToString(", ")
    }

    fun loadCategories() {
        viewModelScope.launch {
            val data = MyBaseApp.instance.lHelper.scheduleDao.loadCategoriesByIds(selectedRoleIds)
            // The result is posted before the check below, so observers also receive an empty or
            // null list.
            categoriesLiveData.value = data

            // nothing found for these ids: drop them
            if (data == null || data.isEmpty()) {
                // After this, the next loadCategories call queries with an empty id list unless
                // new ids are added first.
                selectedRoleIds.clear()
            }
        }
    }

    fun loadCurrentBranch() {
        viewModelScope.launch {
            currentBranch.value =
                MyBaseApp.instance.lHelper.scheduleDao.loadCompanyBranch(currentBranchId)
        }
    }

}
