package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.velrevo.model.User
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class BranchFormViewModel(app: Application) : BaseViewModel(app) {
    val errorLiveData by lazy { MutableLiveData<Int>() }
    val submitEnabled by lazy { MutableLiveData<Boolean>() }
    val nameLiveData by lazy { MutableLiveData<String?>() }
    val valueLiveData by lazy { MutableLiveData<String?>() }
    val taxFormatLiveData by lazy { MutableLiveData<Int>() }
    val branchLiveData by lazy { MutableLiveData<CompanyBranchesBean>() }
    val enabledLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * The id of the tax rate being edited; -1 means a new tax rate.
     */
    @JvmField var taxId = -1
    @JvmField val user: User? = loadUser()
    val branches = arrayListOf<CompanyBranchesBean>()

    init {
        // The form starts with the exclusive format and submit enabled.
        taxFormatLiveData.value = 0
        submitEnabled.value = true
    }
}
