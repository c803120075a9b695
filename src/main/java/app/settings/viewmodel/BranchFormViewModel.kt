package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.velrevo.model.User
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class BranchFormViewModel(app: Application) : BaseViewModel(app) {
    val countLiveData by lazy { MutableLiveData<Int>() }
    val flagLiveData by lazy { MutableLiveData<Boolean>() }
    val textLiveData by lazy { MutableLiveData<String?>() }
    val titleLiveData by lazy { MutableLiveData<String?>() }
    val positionLiveData by lazy { MutableLiveData<Int>() }
    val branchLiveData by lazy { MutableLiveData<CompanyBranchesBean>() }
    val enabledLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * -1 means no branch is selected yet.
     */
    var selectedPosition = -1
    val currentUser: User? = loadUser()
    val branches = arrayListOf<CompanyBranchesBean>()

    init {
        // The form starts at position zero with the flag set to true.
        positionLiveData.value = 0
        flagLiveData.value = true
    }
}
