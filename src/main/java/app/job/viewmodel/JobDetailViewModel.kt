/*
 * Holds the state of a job detail screen as LiveData fields for the UI to observe, along with
 * plain fields. On construction it loads the user and a CustomerSetting parsed from preferences,
 * then sets the saving, notes, page limit and selection flags from them. loadJob records jobId and
 * returns the DAO's observable for that job. The two update methods read jobLiveData.value, so
 * their job-dependent results only change once jobLiveData holds a job and they are called again.
 * loadParentJob turns parentJobId into selectedJob.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import app.job.model.UtilityModel
import field.service.schedule.management.software.database.entities.StaffBean
import com.google.gson.Gson
import com.velrevo.model.BusinessTaxResponse
import com.velrevo.model.CustomerSetting
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import java.math.BigDecimal

class JobDetailViewModel(app: Application) : BaseViewModel(app) {
    var agentLatitude: BigDecimal? = null
    var agentLongitude: BigDecimal? = null

    /**
     * Set by loadJob each time it is called.
     */
    @JvmField var jobId = 0

    var isEditing  = false
    var isRefreshing = false
    val title by lazy { MutableLiveData<String?>() }
    val jobLiveData by lazy { MutableLiveData<JobWithCustomerModel?>() }
    val selectedJob by lazy { MutableLiveData<JobWithCustomerModel?>() }
    val teamMemberVisible by lazy { MutableLiveData<Boolean>() }
    val assignVisible by lazy { MutableLiveData<Boolean?>() }
    val assignableStaff by lazy { MutableLiveData<ArrayList<UtilityModel>?>() }
    /**
     * Read once when the view model is built. Both update methods read this field, so they must be
     * called again after it is replaced.
     */
    @JvmField var user: User? = loadUser()
    val businessTax by lazy { MutableLiveData<BusinessTaxResponse>() }
    val staffSelectEnabled by lazy { MutableLiveData<Boolean>() }
    val customerSelectEnabled by lazy { MutableLiveData<Boolean>() }
    val attachments = ArrayList<String?>()
    val counter by lazy { MutableLiveData<List<StaffBean>>() }
    val elapsedTime by lazy { MutableLiveData<Long>() }
    val timestamp by lazy { MutableLiveData<Long>() }
    val checked by lazy { MutableLiveData<Boolean>() }
    @JvmField var mode = 2
    val progressStep by lazy { MutableLiveData<Int>() }
    val hasNotes by lazy { MutableLiveData<Boolean>() }
    val startDateLiveData by lazy { MutableLiveData<Long?>() }
    val endDateLiveData by lazy { MutableLiveData<Long?>() }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this value and
     * user are ready before init uses them. The value may be null, which is why init reads it only
     * through safe calls.
     */
    val customerSetting = Gson().fromJson(
        preferences.getString("job_customer_setting", ""),
        CustomerSetting::class.java
    )
    val pendingIds = ArrayList<String>()
    /** The job's forms still to fill in, sent with a change made from the "Job" tab. */
    @JvmField val formIds = ArrayList<String>()
    val saving by lazy { MutableLiveData<Boolean>() }
    /**
     * Default page limit, replaced in init by jobSetting.photoLimit when that is set.
     */
    var pageLimit = 5

    init {
        saving.value = customerSetting?.jobSetting?.savingEnabled ?: false
        // False when the setting, jobSetting or notes is missing, because isNullOrBlank treats
        // null as blank.
        hasNotes.value = !customerSetting?.jobSetting?.notes.isNullOrBlank()

        // let returns Unit, which is non-null, so run executes only when photoLimit is null. For
        // example, a photoLimit of 10 gives 10, and a missing one keeps 5.
        customerSetting?.jobSetting?.photoLimit?.let {
            pageLimit = it
        }?:run{
            pageLimit = 5
        }
        // jobLiveData is still empty here, so both calls give the no-job results. A company user
        // gets customer selection, and team visibility starts as false.
        updateCustomerVisibility()
        updateAssignStaffVisibility()
        progressStep.value = 1
        checked.value = false
    }

    /**
     * When the job has status 6 or 7, or the user is staff or individual, both flags are off. A
     * staff_admin user also needs jobs authority 3. Any other user, including a null one, gets the
     * team-based rule. For example, a company user with job status 2 and teamMemberIds [4, 9] gets
     * assignVisible true and staffSelectEnabled false. postValue lets this run off the main
     * thread, and observers receive the values later.
     */
    fun updateAssignStaffVisibility() {
        // Staff and individual users never assign team members
        val isStaffOrIndividual =
            user?.userType?.equals("staff") == true || user?.userType?.equals("individual") == true
        if (!isStaffOrIndividual &&
            user?.userType?.equals("staff_admin") == true
        ) {
            if (user?.profile?.authorities?.jobsAuthorities?.contains(3) == true) {
                if (jobLiveData.value?.jobEntity?.status != 7
                    && jobLiveData.value?.jobEntity?.status != 6
                ) {
                    assignVisible.postValue(
                        (jobLiveData.value?.teamMemberIds?.size ?: 0) > 0
                    )
                    staffSelectEnabled.postValue(
                        (jobLiveData.value?.teamMemberIds?.size ?: 0) == 0
                    )
                } else {
                    staffSelectEnabled.postValue(false)
                    assignVisible.postValue(false)
                }
            } else {
                assignVisible.postValue(false)
                staffSelectEnabled.postValue(false)
            }
        } else {
            if (isStaffOrIndividual) {
                assignVisible.postValue(false)
                staffSelectEnabled.postValue(false)
            } else if ((jobLiveData.value?.jobEntity?.status == 7
                        || jobLiveData.value?.jobEntity?.status == 6)
            ) {
                assignVisible.postValue(false)
                staffSelectEnabled.postValue(false)
            } else {
                assignVisible.postValue(
                    (jobLiveData.value?.teamMemberIds?.size ?: 0) > 0
                )
                staffSelectEnabled.postValue(
                    (jobLiveData.value?.teamMemberIds?.size ?: 0) == 0
                )
            }
        }
        // Depends only on the team size, whatever the user type.
        teamMemberVisible.postValue((jobLiveData.value?.teamMemberIds?.size ?: 0) > 0)
    }

    fun updateCustomerVisibility() {
        // individual, company and staff_admin users with jobs authority 6 may always select the
        // customer. The comparison here ignores case.
        customerSelectEnabled.postValue(when {
            user?.userType?.equals("individual",true) == true -> true
            user?.userType?.equals("company",true) == true -> true
            user?.userType?.equals("staff_admin",true) == true
                    && user?.profile?.authorities?.jobsAuthorities?.contains(6) == true -> true

            // Otherwise only members of the job's team may select the customer
            else -> {
                // False while no job is loaded.
                jobLiveData.value?.teamMemberIds?.contains(user?.id) ?: false
            }
        })
    }

    /**
     * Does not fill jobLiveData; the caller does that with what the returned LiveData emits.
     */
    fun loadJob(jobId: Int): LiveData<JobWithCustomerModel?> {
        this.jobId = jobId

        return try {

            MyBaseApp.instance.lHelper.scheduleDao.observeJobWithCustomer(jobId) as LiveData<JobWithCustomerModel?>


        } catch (e: Exception) {
            // If the lookup throws, the caller gets a LiveData that never emits.
            MutableLiveData<JobWithCustomerModel?>()
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /** The parent job of a shown visit; loadParentJob publishes it as selectedJob (the "Job" tab). */
    val parentJobId by lazy { MutableLiveData<Long>() }

    /**
     * A missing parentJobId becomes 0. The Long is narrowed with toInt.
     */
    fun loadParentJob() {
        val id = parentJobId.value?.toInt() ?: 0
        // viewModelScope is cancelled when the view model is cleared. It runs on the main
        // dispatcher, so setting value directly is allowed.
        viewModelScope.launch {
            selectedJob.value = try {
                MyBaseApp.instance.lHelper.scheduleDao.loadJobWithCustomer(id)
            } catch (e: Exception) {
                // A failed load publishes null rather than keeping the previous job.
                null
            }
        }
    }

    val staffNamesLiveData by lazy { MutableLiveData<ArrayList<String>?>() }
    var selectedItems = ArrayList<String>()
    /**
     * Read-only view of the same object as staffNamesLiveData.
     */
    val staffNamesLive: LiveData<ArrayList<String>?> = staffNamesLiveData

}
