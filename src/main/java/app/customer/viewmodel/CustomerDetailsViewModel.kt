/*
 * Holds the state behind a customer detail screen: the customer, branch, date range, status and
 * priority filters, sort order and labels, most of it in LiveData that is created lazily on first
 * access. The init block reads the saved filters from preferences, turns an "everything checked"
 * selection into the single code 0 and writes the result back. loadJobsByTimestamp turns the
 * current filter codes into job status numbers and priority names, queries the schedule DAO and
 * keeps one forever-observer on the result. It removes the previous observer before attaching a
 * new one, and onCleared removes the last one.
 */
package app.customer.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.BaseViewModel
import app.data.customer.result.CustomerWithProperties
import app.job.model.SelectionState
import app.network.callback.PropertyApiHolder
import app.network.result.ApiResult
import app.util2.DateUtils
import app.util2.PreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.CustomerCreate
import com.velrevo.model.CustomerResponse
import com.velrevo.model.CustomerSetting
import com.velrevo.model.SuccessModel
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import java.math.BigDecimal
import java.util.Calendar

class CustomerDetailsViewModel(app: Application) : BaseViewModel(app) {
    @JvmField var selectedProperty: PropertyWithTaxBean? = null
    /**
     * Read once when the view model is built, so a later change to the stored user is not seen
     * through this field.
     */
    @JvmField val user: User? = loadUser()
    /**
     * The holder is only built when first used, which happens in deleteProperty.
     */
    val propertyRepository = lazy { PropertyApiHolder() }
    private val customerLiveData = lazy { MutableLiveData<CustomerWithProperties>() }
    /**
     * Parsed once at construction and nullable; when it is null, init falls back to false for both
     * the default flag and the branch code flag.
     */
    val customerSetting: CustomerSetting? = Gson().fromJson(
        preferences.getString("job_customer_setting", ""),
        CustomerSetting::class.java
    )
    val labelList = ArrayList<String?>()

    val placeholderLiveData = lazy { MutableLiveData<Any>() }
    private val branchLiveData = lazy { MutableLiveData<CompanyBranchesBean>() }

    @JvmField val jobList = ArrayList<JobWithCustomerModel>()

    val branchCodeLiveData = lazy { MutableLiveData<Boolean>() }

    var pendingCount = 0
    private val dateStartLiveData = lazy { MutableLiveData<String>() }
    private val dateEndLiveData = lazy { MutableLiveData<String>() }
    /**
     * Keeps its default instance unless a saved date filter exists; in that case init replaces it
     * with the parsed one.
     */
    @JvmField var jobFilterCache = SelectionState()
    /**
     * Holds filter option codes, where 0 stands for every status and 1 to 5 are single options;
     * loadJobsByTimestamp maps them to job status numbers.
     */
    val statusFilter = ArrayList<Int>()
    private val priorityFilterLiveData = lazy { MutableLiveData<ArrayList<Int>>() }
    @JvmField val statusFilterLiveData = lazy { MutableLiveData<Any>() }
    private val jobCountLiveData = lazy { MutableLiveData<Int>() }
    private val sortDescLiveData = lazy { MutableLiveData<Boolean>() }

    /**
     * Tested with isInitialized before removal, because it is first assigned in the first
     * loadJobsByTimestamp call.
     */
    lateinit var jobObserver: Observer<List<JobWithCustomerModel>>
    var jobListLiveData: LiveData<List<JobWithCustomerModel>>? = null

    /** The device location taken when a job is submitted from the customer's job list. */
    @JvmField var latitude: BigDecimal? = null
    @JvmField var longitude: BigDecimal? = null
    var totalAmount: BigDecimal? = null
    var taxAmount: BigDecimal? = null

    val labelsLiveData = lazy { MutableLiveData<ArrayList<String>>() }
    var selectedLabels = ArrayList<String>()

    val defaultFlagLiveData = lazy { MutableLiveData<Boolean>() }

    /**
     * Assigned at the end of init to the same instance as labelsLiveData, giving callers a
     * read-only type.
     */
    val labelsObservable: LiveData<ArrayList<String>>

    init {
        defaultFlagLiveData.value.value = customerSetting?.jobSetting?.defaultFlag ?: false
        // True only when a non-blank default address is set; a null setting gives isNullOrBlank
        // true, so the flag becomes false.
        branchCodeLiveData.value.value = customerSetting?.jobSetting?.defaultAddress.isNullOrBlank().not()
        priorityFilterLiveData.value.value = ArrayList()
        // Descending order is the default when the preference has never been saved.
        sortDescLiveData.value.value = preferences.getBoolean("is_job_sort_desc", true)
        val dateFilter = preferences.getString("client_job_date_filter", "")
        if (!dateFilter.isNullOrEmpty()) {
            // A saved date filter restores the cached selection. An empty label or value falls
            // back to today's date in DateUtils.DATE_FORMAT.
            jobFilterCache = Gson().fromJson(dateFilter, SelectionState::class.java)
            dateStartLiveData.value.value =
                if (jobFilterCache.label.isNotEmpty()) jobFilterCache.label
                else DateUtils.format(
                    Calendar.getInstance().timeInMillis,
                    DateUtils.DATE_FORMAT
                )
            dateEndLiveData.value.value =
                if (jobFilterCache.value.isNotEmpty()) jobFilterCache.value
                else DateUtils.format(
                    Calendar.getInstance().timeInMillis,
                    DateUtils.DATE_FORMAT
                )
        } else {
            // With no saved date filter, the selection position is set to 4 and both the start and
            // end dates become today.
            jobFilterCache.selectedPosition = 4
            dateStartLiveData.value.value = DateUtils.format(
                Calendar.getInstance().timeInMillis,
                DateUtils.DATE_FORMAT
            )
            dateEndLiveData.value.value = DateUtils.format(
                Calendar.getInstance().timeInMillis,
                DateUtils.DATE_FORMAT
            )
        }
        // A blank or missing preference gives null, which the next check treats like an empty
        // list, so statusFilter becomes [0].
        val filter = preferences.getString("client_job_filter", "")
        val filterList: List<Int>? = if (filter.isNullOrBlank()) {
            null
        } else {
            Gson().fromJson(
                filter,
                TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type
            )
        }
        if (filterList.isNullOrEmpty()) {
            statusFilter.add(0)
        } else {
            // special handle when all status is checked
            if (filterList.filter { value -> value in 1..5 }.size == 5) {
                statusFilter.clear()
                if (statusFilter.contains(0).not())
                    statusFilter.add(0)
            } else {
                // Otherwise the stored codes are kept exactly, including any code outside 0 to 5.
                statusFilter.addAll(filterList)
            }

        }
        // Saving the normalised list means the next load reads [0] instead of the full set of
        // options.
        PreferenceUtils.save(
            preferences,
            "client_job_filter",
            Gson().toJson(statusFilter)
        )
        val priorityFilter = preferences.getString("client_job_priority_filter", "")
        val priorityFilterList: List<Int>? = if (priorityFilter.isNullOrBlank()) {
            null
        } else {
            Gson().fromJson(
                priorityFilter,
                TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type
            )
        }

        if (priorityFilterList.isNullOrEmpty()) {
            priorityFilterLiveData.apply { value.value?.add(0) }
        } else {
            // special handle when all priority is checked
            if (priorityFilterList.filter { value -> value in 1..3 }.size == 3) {
                priorityFilterLiveData.apply {
                    value.value?.clear()
                    if (priorityFilterLiveData.value.value?.contains(0) != true)
                        priorityFilterLiveData.apply { value.value?.add(0) }
                }

            } else {
                priorityFilterLiveData.apply { value.value?.addAll(priorityFilterList) }
            }
        }
        PreferenceUtils.save(
            preferences,
            "client_job_priority_filter",
            Gson().toJson(priorityFilterLiveData.value.value)
        )
        labelsObservable = labelsLiveData.value
    }

    /**
     * Sends the opposite of the customer's current inActive value, so true becomes false. With no
     * customer loaded, the id sent is 0 and the value sent is true.
     */
    fun updateCustomer(): LiveData<ApiResult<CustomerResponse>> {
        return MyBaseApp.instance.customerRepository.updateCustomer(
            preferences.getString("user_authentication_token", "")
                ?: "",
            customerLiveData.value.value?.customerBean?.id ?: 0,
            CustomerCreate(
                inActive = (customerLiveData.value.value?.customerBean?.inActive ?: false).not()
            )
        )
    }

    /**
     * The repository is created on the first delete; a missing token is sent as an empty string.
     */
    fun deleteProperty(id: Int): LiveData<ApiResult<SuccessModel>> {
        return propertyRepository.apply {
            value
        }.value.deleteProperty(
            preferences.getString("user_authentication_token", "")
                ?: "",
            id
        )
    }

    /**
     * Returns null when scheduleDao is null; the LiveData it returns is not stored in
     * customerLiveData.
     */
    fun loadCustomer(customerId: Int): LiveData<CustomerWithProperties>? {
        return MyBaseApp.instance.lHelper.scheduleDao?.observeCustomerWithProperties(customerId)
    }

    fun loadJobsByTimestamp(first: Long, last: Long) {

        val statusList = ArrayList<Int>()
        var ignoreType = -1
        val priorityList = ArrayList<String>()

        // maps the selected filter options to job status codes
        if (statusFilter.filter { value -> value in 0..5 }.isNotEmpty()) { // some status selected
            if (statusFilter.contains(0)) { // all status selected
                statusList.addAll(1..7) // add all status
                statusList.add(11)
            } else {
                if (statusFilter.contains(2))
                    statusList.add(1)
                if (statusFilter.contains(1))
                    statusList.add(4)
                if (statusFilter.contains(3))
                    statusList.add(6)
                if (statusFilter.contains(4))
                    statusList.add(7)
                if (statusFilter.contains(5))
                    ignoreType = 0
            }
        } else { // nothing selected add all by default
            // This branch is reached when the list is empty or holds only codes outside 0 to 5.
            statusList.addAll(1..7)
            statusList.add(11)
        }
        // Example: [1,2,3,4,6] maps to [4,1,6,7] and then gains 11 here, because five codes are
        // selected.
        if (statusFilter.size == 5 && statusList.contains(11).not()) {
            statusList.add(11)
        }

        // A null priority list also passes this check, since null != 0; the any() test is then not
        // true, so priorityList stays empty. Example: [2] gives ["Medium"].
        if (priorityFilterLiveData.value.value?.size != 0) {
            if (priorityFilterLiveData.value.value?.any { it in 0..3 } == true) {
                if (priorityFilterLiveData.value.value?.contains(0) == true) {
                    priorityList.add("Low")
                    priorityList.add("Medium")
                    priorityList.add("High")
                } else {
                    if (priorityFilterLiveData.value.value?.contains(1) == true)
                        priorityList.add("Low")
                    if (priorityFilterLiveData.value.value?.contains(2) == true)
                        priorityList.add("Medium")
                    if (priorityFilterLiveData.value.value?.contains(3) == true)
                        priorityList.add("High")
                }
            }
        } else {
            // An empty priority list means no priority restriction, so all three names are sent.
            priorityList.add("Low")
            priorityList.add("Medium")
            priorityList.add("High")
        }

        val awards = "getJobListByTimestamp==> startTime = " + first + " "
        // Both bounds are logged at error level under the shared tag.
        Log.e("fieldCamp_log_tag", awards)
        val award = "getJobListByTimestamp==> endTime = " + last + " "
        Log.e("fieldCamp_log_tag", award)

        // The old LiveData must lose its observer before the field is reassigned, or its query
        // would keep delivering results.
        if (::jobObserver.isInitialized) jobListLiveData?.removeObserver(jobObserver)

        // When no customer is loaded the id -1 is sent, and when no branch is selected an empty
        // branch code is sent; each list is passed together with its size.
        jobListLiveData = MyBaseApp.instance
            .lHelper.scheduleDao.observeJobsByFilterFull(
                customerLiveData.value.value?.customerBean?.id ?: -1, first, last,
                statusList.size, statusList,
                priorityList.size, priorityList,
                ignoreType, branchLiveData.value.value?.branchCode ?: "", "job"
            )
        // Each call detaches the previous forever-observer and attaches a new one, and the last
        // one is removed in onCleared.
        jobObserver = ListSyncObserver(this) as Observer<List<JobWithCustomerModel>>
        jobListLiveData?.observeForever(jobObserver)
    }

    /**
     * Reading the lazy value creates the MutableLiveData on first use, so every caller gets the
     * same instance.
     */
    fun getBranchLiveData(): MutableLiveData<CompanyBranchesBean> = branchLiveData.apply { value }.value

    override fun onCleared() {
        super.onCleared()
        // If no load ever ran, jobListLiveData is null, so the safe call skips and the
        // uninitialised jobObserver is never read.
        jobListLiveData?.removeObserver(jobObserver)
    }

    fun getDateEndLiveData() = dateEndLiveData.apply { value }.value
    /**
     * Returns the same lazily created instance as the other getters, without the apply wrapper.
     */
    fun getPriorityFilterLiveData() = priorityFilterLiveData.value
    fun getDateStartLiveData() = dateStartLiveData.apply { value }.value
    fun getSortDescLiveData() = sortDescLiveData.apply { value }.value

    fun getCustomerLiveData() = customerLiveData.apply { value }.value

    fun getJobCountLiveData() = jobCountLiveData.apply { value }.value

    fun getPriorityLabels() = labelsLiveData.apply { value }.value
}
