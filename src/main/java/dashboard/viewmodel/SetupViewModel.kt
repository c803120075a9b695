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

    val user: User = loadUser()
    val jobList = ArrayList<SetupBean>()
    val jobIds = ArrayList<Int>()
    val setupDetail: MutableLiveData<SetupDetail> by lazy { MutableLiveData<SetupDetail>() }
    val branchId: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Never read or written within this class.
     */
    var count = 0
    /**
     * Each read of these getters makes a fresh DAO query; all are null when scheduleDao is null.
     */
    val companyBranch: LiveData<CompanyBranchesBean?>?
        get() = MyBaseApp.instance.lHelper.scheduleDao?.observeMainBranch()

    fun getCount(): LiveData<Int?>? {
        return MyBaseApp.instance.lHelper.scheduleDao?.countCompanyBranches()
    }

    val statusCount: LiveData<Int?>?
        get() = MyBaseApp.instance.lHelper.scheduleDao?.countRequests()

    val status: LiveData<SetupModel?>?
        get() = MyBaseApp.instance.lHelper.scheduleDao?.observeSetupModel()

    init {
        val detail = loadSetupDetail()
        setupDetail.value = detail
        // Starts at -1 so observers get a value before any branch is picked.
        branchId.setValue(-1)
    }

}
