package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model2.SetupBean
import app.model2.SetupModel
import com.velrevo.model.SetupDetail
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class SetupViewModel(app: Application) : BaseViewModel(app) {

    val user: User? = loadUser()
    val jobList = ArrayList<SetupBean>()
    val jobIds = ArrayList<Int>()
    val setupDetailData: MutableLiveData<SetupDetail> by lazy { MutableLiveData<SetupDetail>() }
    val selectedJobId: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /** The company's staff count (-1 while unknown), kept by LiveCountObserver. */
    val staffCount: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * The company's branch id, kept by BranchCountObserver / BranchStaffCountObserver; new jobs of
     * the setup steps are created in it.
     */
    @JvmField var companyBranchId = 0
    /**
     * Each read of these getters makes a fresh DAO query; all are null when scheduleDao is null.
     */
    val companyBranch: LiveData<CompanyBranchesBean>?
        get() = MyBaseApp.instance.lHelper.scheduleDao?.observeMainBranch()

    fun getCount(): LiveData<Int>? {
        return MyBaseApp.instance.lHelper.scheduleDao?.observeCompanyBranchCount()
    }

    val statusCount: LiveData<Int>?
        get() = MyBaseApp.instance.lHelper.scheduleDao?.observeRequestCount()

    val status: LiveData<SetupModel>?
        get() = MyBaseApp.instance.lHelper.scheduleDao?.observeSetup()

    /** The customer count: the first setup step is done once there is a customer. */
    val setupComplete: LiveData<Int>?
        get() = MyBaseApp.instance.lHelper.scheduleDao?.observeCustomerCount()

    init {
        val detail = getSetupDetail()
        setupDetailData.value = detail
        // Starts at -1: no job is picked yet for the steps that act on one.
        selectedJobId.setValue(-1)
    }

}
