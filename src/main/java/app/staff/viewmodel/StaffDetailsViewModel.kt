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
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.StaffBean
import field.service.schedule.management.software.staff.models.AuthorityBean
import kotlinx.coroutines.launch

/**
 * Holds the state of the staff details screen. The four flags mirror the team settings stored in
 * preferences.
 */
class StaffDetailsViewModel(app:Application) : BaseViewModel(app) {

    var planInfo : SubsPlans? = null
    var pendingCount: Int = 0
    @JvmField var authorities: ArrayList<AuthorityBean> = ArrayList()
    /**
     * Property initializers run in declaration order, so user is loaded before the init block
     * reads it.
     */
    @JvmField var user: User? = loadUser()
    @JvmField val permissionNames : ArrayList<String> = ArrayList()
    val staffLiveData by lazy {
        MutableLiveData<StaffBean>()
    }

    val categoriesLiveData by lazy {
        MutableLiveData<List<CategoryBean>>()
    }

    /** The staff member's job count, as shown; loaded by loadStaffDetails. */
    @JvmField val jobCount = lazy {
        MutableLiveData<String>()
    }

    val flagOneLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    val flagTwoLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    val flagThreeLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    val flagFourLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /** The staff member's address, joined from its parts. */
    @JvmField val addressLiveData = lazy {
        MutableLiveData<String>()
    }

    var planNameLiveData = MutableLiveData<String>()
    /** The staff member's phone with its dial code. */
    @JvmField val phoneLiveData = MutableLiveData<String>()
    var lastQuery : String = ""

    init {
        // The flags are set synchronously here, so observers see them at once. planInfo is filled
        // later by the coroutine and stays null until it finishes (pendingCount holds the staff id).
        applySettings()
        viewModelScope.launch {
            // With no subscription detail, the lookup is made with an empty plan code.
            planInfo = MyBaseApp.instance.lHelper.scheduleDao.loadSubscriptionPlan(user?.subscriptionDetail?.planCode?:"")
        }
    }
    /**
     * When the stored JSON is missing or empty, Gson yields null. Every flag then falls back to
     * false, as does any flag whose field is null.
     */
    fun applySettings() {
        var settingsData=
             Gson().fromJson(preferences.getString("job_customer_setting",""), CustomerSetting::class.java)
        flagOneLiveData.value=settingsData?.teamSetting?.photo ?: false
        flagTwoLiveData.value=settingsData?.teamSetting?.idProof?: false
        flagThreeLiveData.value=settingsData?.teamSetting?.address?: false
        flagFourLiveData.value=settingsData?.teamSetting?.expertise?: false
    }

    fun getCategroies(list:List<Int>){
        viewModelScope.launch {
            MyBaseApp.instance.lHelper.scheduleDao.loadCategoriesByIds(list).let {
                categoriesLiveData.value = it
            }
        }
    }
}
