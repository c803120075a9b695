package app.jobform.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.jobForm.model.JobFormListBean

class JobFormViewModel(app: Application):
    BaseViewModel(app) {
    val jobFormsLiveData = MutableLiveData<ArrayList<JobFormListBean>>()
    var currentPage = 0
    val uploadedUrls = ArrayList<String>()
    var searchQuery = ""
    /**
     * The LiveData is created only on first access of lazyLiveData.value.
     */
    val lazyLiveData = lazy { MutableLiveData<Any>() }
    var formId = ""
    var customer: CustomerEntity? = null
    var isSaving =false
    val currentUser = loadCurrentUser()

    init {
        // Starts as an empty list so observers and readers never see a null value before the first
        // page loads.
        jobFormsLiveData.value = arrayListOf()
    }
}
