/*
 * Holds the filter state for a job list and turns it into store queries and published lists. At
 * construction it restores the saved date range, status ids, priority ids and sort order from
 * preferences, then normalizes the two id lists and writes them back. loadJobsByTimestamp maps the
 * selected status and priority ids to query values and moves a forever-observer onto the new store
 * LiveData. filterJobs narrows the cached job lists by branch and search text into allJobsLiveData
 * or filteredJobsLiveData. requestJobs forwards a paged server request with the saved token, and
 * onCleared detaches the last observer.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.BaseViewModel
import app.job.model.SelectionState
import app.network.result.ApiResult
import app.util2.DateUtils
import app.util2.PreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.CustomerSetting
import com.velrevo.model.JobResponse
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

class JobListViewModel(app: Application) : BaseViewModel(app) {

    /**
     * The source jobObserver is attached to. Each loadJobsByTimestamp call replaces it, and it
     * stays null when the DAO is null.
     */
    private var jobListData: LiveData<List<JobWithCustomerModel>>? = null
    private var filteredJobListData: LiveData<List<JobWithCustomerModel>>? = null
    /**
     * lateinit, and only loadJobsByTimestamp assigns it, so that method checks isInitialized
     * before detaching it on the first call.
     */
    lateinit var jobObserver: Observer<List<JobWithCustomerModel>>
    private var unfilteredJobObserver: Observer<List<JobWithCustomerModel>>? = null
    var loading: Boolean = false
    var balanceAmount: BigDecimal? = null
    var totalAmount: BigDecimal? = null

    val allJobsLiveData: MutableLiveData<List<JobWithCustomerModel>> by lazy {
        MutableLiveData<List<JobWithCustomerModel>>()
    }
    val filteredJobsLiveData: MutableLiveData<List<JobWithCustomerModel>> by lazy {
        MutableLiveData<List<JobWithCustomerModel>>()
    }
    @JvmField val cachedJobs = ArrayList<JobWithCustomerModel>()
    @JvmField val cachedFilteredJobs = ArrayList<JobWithCustomerModel>()
    val branches: ArrayList<CompanyBranchesBean> = ArrayList()

    /**
     * Declared above the init block, so Kotlin has already set it, and jobCustomerSetting below,
     * by the time init reads user?.role. Moving it below init would leave it null there.
     */
    var user: User? = loadUser()
    /**
     * The selected branch. Its branchCode drives the branch test in filterJobs and the branch
     * argument of both store queries.
     */
    val branchLiveData: MutableLiveData<CompanyBranchesBean> by lazy {
        MutableLiveData<CompanyBranchesBean>()
    }

    val startDateLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val endDateLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val filterModelLiveData: MutableLiveData<SelectionState> by lazy {
        MutableLiveData<SelectionState>()
    }
    /**
     * Selected status ids, where 0 stands for all. Init sets it to a list before any of the ?.
     * calls below use it.
     */
    val statusFilterLiveData: MutableLiveData<ArrayList<Int>> by lazy {
        MutableLiveData<ArrayList<Int>>()
    }
    val priorityFilterLiveData: MutableLiveData<ArrayList<Int>> by lazy {
        MutableLiveData<ArrayList<Int>>()
    }
    val sortLiveData: MediatorLiveData<Any?> by lazy {
        MediatorLiveData<Any?>()
    }
    val booleanFlagLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val tags = ArrayList<String>()
    val settingLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * May be null, and init then sets settingLiveData to false, as it does when the priority text
     * is blank.
     */
    val jobCustomerSetting: CustomerSetting? =
        Gson().fromJson(
            preferences.getString("job_customer_setting", ""),
            CustomerSetting::class.java
        )
    val sortDescLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Highest selectable status id: 5 by default, lowered to 3 for the staff role in init.
     * loadJobsByTimestamp uses it as the upper bound of the valid range.
     */
    var statusLimit = 5
    init {
        settingLiveData.value = jobCustomerSetting?.jobSetting?.priority.isNullOrBlank().not()
        booleanFlagLiveData.value = true
        filterModelLiveData.value = SelectionState()
        statusFilterLiveData.value = arrayListOf()
        priorityFilterLiveData.value = arrayListOf()
        statusLimit = if (user?.role == "staff") 3 else 5

        // The saved SelectionState carries the start date in label and the end date in value. Each
        // missing one falls back to today's date, so a state with only a label gives a range from
        // that date to today.
        val jobFilter = preferences.getString("job_date_filter", "")
        if (jobFilter.isNullOrEmpty().not()) {
            filterModelLiveData.value =
                Gson().fromJson(jobFilter, SelectionState::class.java)
            startDateLiveData.value = if (filterModelLiveData.value?.label.isNullOrEmpty()
                    .not()
            ) filterModelLiveData.value?.label else DateUtils.format(
                Calendar.getInstance().timeInMillis, DateUtils.DATE_FORMAT
            )
            endDateLiveData.value = if (filterModelLiveData.value?.value.isNullOrEmpty()
                    .not()
            ) filterModelLiveData.value?.value else DateUtils.format(
                Calendar.getInstance().timeInMillis, DateUtils.DATE_FORMAT
            )
        } else {
            // With nothing saved, the fresh SelectionState gets position 4 and both bounds become
            // today.
            filterModelLiveData.value?.selectedPosition = 4
            startDateLiveData.value =
                DateUtils.format(Calendar.getInstance().timeInMillis, DateUtils.DATE_FORMAT)
            endDateLiveData.value =
                DateUtils.format(Calendar.getInstance().timeInMillis, DateUtils.DATE_FORMAT)
        }

        // Saved status ids are normalized here. Nothing saved gives [1, 2] for staff or [0]
        // otherwise, and a list whose in-range entries number exactly statusLimit collapses to
        // [0]. Any other list is kept whole: for a non-staff user [1,2,3,4,5] becomes [0], while
        // [2, 7] keeps both ids because only 2 is in range.
        val values = preferences.getString("job_filter", "")
        val statusList =
            if (values.isNullOrBlank()) null else Gson().fromJson<MutableList<Int>>(
                values,
                TypeToken.getParameterized(
                    MutableList::class.java,
                    Int::class.javaObjectType
                ).type
            )

        if (statusList.isNullOrEmpty()) {
            if (user?.role == "staff") {
                statusFilterLiveData.value?.add(1)
                statusFilterLiveData.value?.add(2)
            } else {
                statusFilterLiveData.value?.add(0)
            }
        } else {
            val validStatusList = statusList?.filter { it in 1..statusLimit }
            if (validStatusList?.size != statusLimit) {
                statusFilterLiveData.value?.addAll(statusList ?: arrayListOf())
            } else {
                statusFilterLiveData.value?.clear()
                if (statusFilterLiveData.value?.contains(0) != true) {
                    statusFilterLiveData.value?.add(
                        0
                    )
                }
            }
        }
        // Writes the normalized list back, so the next construction starts from it.
        PreferenceUtils.save(preferences, "job_filter", Gson().toJson(statusFilterLiveData.value))
        val priorityValues = preferences.getString("job_priority_filter", "")
        val priorityList =
            if (priorityValues.isNullOrBlank()) null else Gson().fromJson<MutableList<Int>>(
                priorityValues,
                TypeToken.getParameterized(MutableList::class.java, Int::class.javaObjectType).type
            )
        // The same rule holds for priorities with ids 1 to 3: nothing saved, or all three
        // selected, both become [0].
        if (priorityList.isNullOrEmpty()) {
            priorityFilterLiveData.value?.add(0)
        } else {
            val validPriorityList = priorityList?.filter { it in 1..3 }
            if (validPriorityList?.size != 3) {
                priorityFilterLiveData.value?.addAll(priorityList ?: arrayListOf())
            } else {
                priorityFilterLiveData.value?.clear()
                if (priorityFilterLiveData.value?.contains(0) != true) {
                    priorityFilterLiveData.value?.add(
                        0
                    )
                }
            }
        }
        PreferenceUtils.save(preferences, "job_priority_filter", Gson().toJson(priorityFilterLiveData.value))
        // Descending sort is the default when no choice was saved.
        sortDescLiveData.value = preferences.getBoolean("is_job_sort_desc", true)
    }
    /**
     * isFiltered picks both the cache that is read and the LiveData that is written. The branch
     * test applies only when the profile reports several branches and the selected branch has a
     * non-empty code. For example, query "oak" with branch B1 publishes the B1 jobs whose
     * category, customer name or address contains "oak".
     */
    fun filterJobs(query: String, isFiltered:Boolean) {
        val jobs = if (isFiltered) cachedFilteredJobs else cachedJobs
        val multipleBranches = user?.userProfile?.hasMoreBranches == true
        val branchCode = branchLiveData.value?.branchCode
        if (query.isNotEmpty()) {
            val jobsLiveData: MutableLiveData<List<JobWithCustomerModel>> = if (isFiltered) filteredJobsLiveData else allJobsLiveData
            if (multipleBranches && branchCode.isNullOrEmpty().not()) {
                jobsLiveData.value = jobs.filter {
                    it.jobEntity.branchCode == branchCode && matchesSearch(query, it)
                }
            } else {
                jobsLiveData.value = jobs.filter {
                    matchesSearch(query, it)
                }
            }
        } else {
            if (multipleBranches && branchCode.isNullOrEmpty().not()) {
                val jobsLiveData: MutableLiveData<List<JobWithCustomerModel>> = if (isFiltered) filteredJobsLiveData else allJobsLiveData
                jobsLiveData.value = jobs.filter {
                    it.jobEntity.branchCode == branchCode
                }
            } else {
                val jobsLiveData: MutableLiveData<List<JobWithCustomerModel>> = if (isFiltered) filteredJobsLiveData else allJobsLiveData
                // Publishes the cache list object itself rather than a filtered copy, so holders
                // of this value see later changes made to the cache.
                jobsLiveData.value = jobs
            }
        }
    }

    /**
     * Case-insensitive substring match in the default locale against category name, customer name
     * and property address. A null field never matches, so "Oak" matches the address "12 OAK St"
     * but never a job whose three fields are all null.
     */
    private fun matchesSearch(query: String, job: JobWithCustomerModel): Boolean {
        return (job.jobEntity.categoryName?.lowercase(Locale.getDefault())
            ?.contains(query.lowercase(Locale.getDefault())) == true) || (job.customerEntity?.name?.lowercase(Locale.getDefault())
            ?.contains(query.lowercase(Locale.getDefault())) == true) || (job.propertyEntity?.propertyBean?.address?.lowercase(Locale.getDefault())
            ?.contains(query.lowercase(Locale.getDefault())) == true)
    }

    fun loadJobsByTimestamp(
        startTime: Long,
        endTime: Long,
        selectedPosition: Int
    ) {
        val statusList = ArrayList<Int>()
            val priorityList = ArrayList<String>()
        // -1 leaves the extra status condition off, and selecting status id 5 sets it to 0.
        var extraStatusFilter = -1
        // True when any selected id lies in 0..statusLimit.
        var notContainsAll = statusFilterLiveData.value?.any { it in 0..statusLimit }
        // Selected filter ids are mapped to the status codes used by the query
        if (notContainsAll == true &&  statusFilterLiveData.value?.contains(0) != true) {
            // Each selected id adds its own code: 2 adds 1, 1 adds 4, 3 adds 6 and 4 adds 7, while
            // 5 adds no code but sets extraStatusFilter. So [1, 2] yields [1, 4], and [5] alone
            // yields an empty list with the extra condition on.
            if (statusFilterLiveData.value?.contains(2) == true) {
                statusList.add(1)
            }
            if (statusFilterLiveData.value?.contains(1) == true) {
                statusList.add(4)
            }
            if (statusFilterLiveData.value?.contains(3) == true) {
                statusList.add(6)
            }
            if (statusFilterLiveData.value?.contains(4) == true) {
                statusList.add(7)
            }
            if (statusFilterLiveData.value?.contains(5) == true) {
                extraStatusFilter = 0
            }
        } else {
            // Reached when 0 is selected, when no id is in range, or when the filter is null.
            // Staff get codes 1, 4 and 6, and other roles get every code from 1 to 7.
            if (user?.role == "staff") {
                statusList.add(1)
                statusList.add(4)
                statusList.add(6)
            } else {
                statusList.addAll(1..7)
            }
        }

        // An empty selection, or one containing 0, means all three priorities, and ids 1, 2 and 3
        // add Low, Medium and High one by one. A null selection, or one with no id in 0..3, leaves
        // priorityList empty, so size 0 is passed.
        if (priorityFilterLiveData.value != null && priorityFilterLiveData.value?.isEmpty() == true) {
            priorityList.add("Low")
            priorityList.add("Medium")
            priorityList.add("High")
        } else if (priorityFilterLiveData.value?.any { it in 0..3 } == true) {
            if (priorityFilterLiveData.value?.contains(0) == true) {
                priorityList.add("Low")
                priorityList.add("Medium")
                priorityList.add("High")
            } else {
                if (priorityFilterLiveData.value?.contains(1) == true) {
                    priorityList.add("Low")
                }
                if (priorityFilterLiveData.value?.contains(2) == true) {
                    priorityList.add("Medium")
                }
                if (priorityFilterLiveData.value?.contains(3) == true) {
                    priorityList.add("High")
                }
            }
        }

        // The old observer must come off the old source here, before jobListData is overwritten
        // and the reference to that source is lost.
        if (::jobObserver.isInitialized) jobListData?.removeObserver(jobObserver)
        // A positive selectedPosition picks the query variant that also takes it. Both variants
        // get each list's size with the list, an empty branch code when no branch is chosen, and
        // the constant "job". If scheduleDao is null, jobListData becomes null and nothing is
        // observed.
        jobListData = if (selectedPosition > 0) {
            MyBaseApp.instance.lHelper.scheduleDao?.observeJobsByFilterA(
                startTime,
                endTime,
                selectedPosition,
                statusList.size,
                statusList,
                priorityList.size,
                priorityList,
                extraStatusFilter,
                branchLiveData.value?.branchCode ?: "",
                "job"
            )
        } else {
            MyBaseApp.instance.lHelper.scheduleDao?.observeJobsByFilter(
                startTime,
                endTime,
                statusList.size,
                statusList,
                priorityList.size,
                priorityList,
                extraStatusFilter,
                branchLiveData.value?.branchCode ?: "",
                "job"
            )
        }
        // A fresh observer replaces jobObserver on every call; the earlier one is removed from
        // its source above. Only the latest one is removed in onCleared.
        jobObserver = GridListObserver(this)
        // observeForever ignores lifecycle, so this observer stays attached until the next load
        // or onCleared removes it.
        jobListData?.observeForever(jobObserver)
    }

    /** The device's last known position, sent with a job update (set by the location callback). */
    @JvmField var latitude: BigDecimal? = null
    /**
     * Null until set, like latitude, so a job update may carry no position.
     */
    @JvmField var longitude: BigDecimal? = null

    /** Set to bring the job lists back to their first row on their next update. */
    var scrollToTop = false

    /**
     * Publishes the jobs already held (no search text). The unscheduled list is published when the
     * store answers (ItemListObserver): its cache, empty until then, read as "no unscheduled jobs"
     * and put the list back on the first tab when it was opened on the unscheduled one.
     */
    fun filterLocalJobs() {
        // Reads cachedJobs, not the filtered cache, and publishes to allJobsLiveData. The branch
        // narrowing still applies when the user has several branches and one is chosen.
        filterJobs("", false)
    }

    /** The "All" date filter: every job, with no date bounds; staff see only their own. */
    fun loadAllJobs() {
        // Bounds 0 and Long.MAX_VALUE admit every timestamp. For staff the user id goes in as
        // selectedPosition, so a positive id takes the query variant that receives it. Other
        // roles, and staff without an id, pass 0 and take the plain query.
        loadJobsByTimestamp(0L, Long.MAX_VALUE, if (user?.role == "staff") user?.id ?: 0 else 0)
    }

    /**
     * Passes the saved auth token (empty when none is stored), the page, the request type and the
     * team member ids straight to the repository. It returns the repository's LiveData unchanged,
     * and nothing here observes it.
     */
    fun requestJobs(page: Int, requestType: String, teamMemberIds: String): LiveData<ApiResult<JobResponse>> {
        val dtResponse = MyBaseApp.instance.jobRepository.manageJob(
            preferences.getString("user_authentication_token", "") ?: "",
            page,
            requestType = requestType,
            teamMemberIds = teamMemberIds
        )
        return dtResponse
    }

    override fun onCleared() {
        super.onCleared()
        // The observer was built with this ViewModel, so leaving it attached would keep the source
        // reaching this instance through it.
        jobListData?.removeObserver(jobObserver)
    }
}
