package app.jobform.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.jobForm.model.JobFormListBean

class JobFormViewModel(app: Application):
    BaseViewModel(app) {
    /** Forms picked in the forms filter. */
    val selectedJobForms = MutableLiveData<ArrayList<JobFormListBean>>()
    var currentPage = 0
    val uploadedUrls = ArrayList<String>()
    /** Paths and urls of the files attached to the form's fields. */
    val attachments = ArrayList<String?>()
    var searchQuery = ""
    /**
     * The LiveData is created only on first access of lazyLiveData.value.
     */
    val lazyLiveData = lazy { MutableLiveData<Any>() }
    @JvmField var formId = ""
    @JvmField var customer: CustomerEntity? = null
    // ---- the saved-form viewer (ViewJobFormActivity) ----
    /** The customer handed on to the edit screen. */
    @JvmField var customerBean: CustomerEntity? = null
    @JvmField var jobId = 0
    /** Set when the downloaded form is to be e-mailed rather than opened. */
    @JvmField var isEmailShare = false
    @JvmField var pendingTemplateRefresh = false
    @JvmField var isLoading = false
    /** The downloaded form file. */
    @JvmField var savedFormPath: String? = null
    @JvmField var localPath: String? = null
    @JvmField var fileUri: String? = null
    /** Attachment and signature values of the saved form. */
    @JvmField val attachmentPaths = ArrayList<String?>()
    var isSaving =false
    val currentUser = loadUser()

    /** The company's active forms. */
    fun getJobForms() = MyBaseApp.instance.jobFormsRepository.getJobForms(
        preferences.getString("user_authentication_token", "") ?: "", "active"
    )

    init {
        // Starts as an empty list so observers and readers never see a null value before the first
        // page loads.
        selectedJobForms.value = arrayListOf()
    }
}
