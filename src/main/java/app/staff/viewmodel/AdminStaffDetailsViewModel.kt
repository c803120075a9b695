/*
 * Screen state for admin staff details. The current user and the fields up to phoneLiveData are
 * set first, because Kotlin runs initializers and init blocks in declaration order, so init can
 * already read currentUser. Init then reads the team-setting flags from preferences and loads the
 * subscription plan from the local schedule DAO in viewModelScope. Pages read the flags, the user
 * and the staff through the public LiveData getters.
 */
package app.staff.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.customer.model.SubsPlans
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.AdminStaffBean
import field.service.schedule.management.software.database.entities.UserEntity
import field.service.schedule.management.software.staff.models.AuthorityBean
import kotlinx.coroutines.launch

class AdminStaffDetailsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read once at construction; setPlanData uses whatever this field holds when it is called.
     */
    var currentUser: User? = loadUser()
    @JvmField val selectedIds = arrayListOf<String>()
    @JvmField var authorities = arrayListOf<AuthorityBean>()
    var errorMessage: MutableLiveData<String?> = MutableLiveData()
    var planInfo: SubsPlans? = null
    var pageIndex = 0

    private val userBean: MutableLiveData<UserEntity> by lazy { MutableLiveData() }
    private val staffBean: MutableLiveData<AdminStaffBean> by lazy { MutableLiveData() }
    private val photoLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val permissionLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val optionLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val planLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val settingsLiveData: MutableLiveData<Any?> by lazy { MutableLiveData() }
    var messageLiveData: MutableLiveData<String?> = MutableLiveData()
    /** The staff member's address, joined from its parts. */
    @JvmField val addressLiveData = lazy { MutableLiveData<String>() }
    /** The staff member's phone with its dial code. */
    @JvmField val phoneLiveData = MutableLiveData<String>()

    init {
        loadSettings()

        // planInfo stays null until this coroutine finishes; with no user or subscription the plan
        // code sent is an empty string.
        viewModelScope.launch {
            planInfo =
                MyBaseApp.instance.lHelper
                        .scheduleDao.loadSubscriptionPlan(currentUser?.subscriptionDetail?.planCode ?: "")
        }
    }

    /** Reloads the plan of the (reloaded) current user, as the init block first loads it. */
    suspend fun setPlanData() {
        // Suspends, so callers must run it inside a coroutine.
        planInfo = MyBaseApp.instance.lHelper.scheduleDao
            .loadSubscriptionPlan(currentUser?.subscriptionDetail?.planCode ?: "")
    }

    fun loadSettings() {
        // When the key is missing the JSON is an empty string, and Gson returns null for empty
        // input, so every flag below becomes false.
        val settingStr = preferences.getString("job_customer_setting", "")
        val setting: CustomerSetting? = Gson()
            .fromJson(settingStr, CustomerSetting::class.java)
        // Each flag falls back to false if the setting, its teamSetting or the field is null. The
        // mapping is photo to photoLiveData, idProof to permissionLiveData, address to
        // optionLiveData and expertise to planLiveData.
        photoLiveData.value = setting?.teamSetting?.photo ?: false
        permissionLiveData.value = setting?.teamSetting?.idProof ?: false
        optionLiveData.value = setting?.teamSetting?.address ?: false
        planLiveData.value = setting?.teamSetting?.expertise ?: false
    }

    /**
     * These getters expose the private lazy holders, so the first read creates the LiveData
     * instance.
     */
    val userLiveData: MutableLiveData<UserEntity> get() = userBean
    val adminStaffLiveData: MutableLiveData<AdminStaffBean> get() = staffBean
    val permissionsLiveData: MutableLiveData<Boolean> get() = permissionLiveData
    val optionsLiveData: MutableLiveData<Boolean> get() = optionLiveData


}
