package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import field.service.schedule.management.software.settings.models.BranchHeadBean

/**
 * Starts in the loading state; initialized stays false until a caller sets it, as nothing here
 * changes it.
 */
class BranchHeadViewModel(app: Application) : BaseViewModel(app) {
    val loading by lazy { MutableLiveData<Boolean>() }
    var branchHead = BranchHeadBean()
    var initialized = false
    init { loading.value = true }
}
