package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extensions.Analytics
import app.extensions.isLimitReached
import app.extensions.toYearMonth
import app.base.BaseViewModel
import app.data.customer.model.SubsPlans
import app.model2.FieldStaffStatusModel
import app.model2.JobCountByDayModel
import app.model2.JobStatusCountsModel
import app.model2.PaymentStatusModel
import app.calendar.data.CalendarDay
import app.calendar.data.CalendarDayType
import app.util2.PreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.CustomerSetting
import com.velrevo.model.CustomerSettingResponse
import app.network.callback.SettingsRepository
import app.network.result.ApiResult
import com.velrevo.model.User
import com.uxcam.UXCam
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.models.UserLimits
import field.service.schedule.management.software.services.models.CategoryWithServiceCount
import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardViewModel(app: Application) : BaseViewModel(app) {
    val getRefreshFlag by lazy { MutableLiveData<Boolean>() }
    @get:JvmName("getTrialFlag") val getTrialFlag by lazy { MutableLiveData<Boolean>() }
    val getDateRange by lazy { MutableLiveData<CalendarDay>() }
    val getDateLabel by lazy { MutableLiveData<String>() }
    @get:JvmName("getSelectedBranch") val getSelectedBranch by lazy { MutableLiveData<CompanyBranchesBean>() }
    @get:JvmName("getFilterState") val getFilterState: MutableLiveData<JobStatusCountsModel> by lazy { MutableLiveData<JobStatusCountsModel>() }
    @get:JvmName("getServiceList") val getServiceList: MutableLiveData<List<PaymentStatusModel>> by lazy { MutableLiveData<List<PaymentStatusModel>>() }
    @JvmField var currentUser: User? = loadUser()
    @JvmField val branches = ArrayList<CompanyBranchesBean>()
    val monthlyItems = ArrayList<JobCountByDayModel>()
    private val monthFormatter = DateTimeFormatter.ofPattern("MMM")
    @get:JvmName("getCountLiveData") val getCountLiveData by lazy { MutableLiveData<Long>() }
    val getCurrencyLabel by lazy { MutableLiveData<String>() }
    private var selectedPosition = -1
    val statusFilter = ArrayList<Int>()
    val priorityFilter = ArrayList<Int>()
    var totalAmount: BigDecimal? = null
    val getTitleLiveData by lazy { MutableLiveData<String>() }
    /** Whether the dashboard's filter options are folded away; the filter icon toggles it. */
    val filterCollapsed by lazy { MutableLiveData(true) }
    /** Whether the priority filter chip shows beside the status filter. */
    val priorityFilterVisible by lazy { MutableLiveData<Boolean>() }
    /** The label of the dashboard's unscheduled-visits row. */
    val unscheduledLabel by lazy { MutableLiveData(getApplication<Application>().getString(R.string.lbl_unscheduled_visits)) }
    @JvmField var customerSetting: CustomerSetting? = null
    val priorityLabels = ArrayList<String>()
    private var periodModels = ArrayList<Any>()
    var userLimitsConfig: SubsPlans? = null
    var amountDue: BigDecimal? = null
    private val planErrorLiveData = MutableLiveData<Boolean>()

    @JvmField var jobLiveData: LiveData<JobWithCustomerModel>? = null

    private val maintenanceNoteLiveData by lazy { MutableLiveData<String?>() }

    /** The maintenance note the home screen hands to the dashboard (shown while it is set). */
    fun maintenanceNote(): MutableLiveData<String?> = maintenanceNoteLiveData

    /** The create screen to open once the dashboard is shown: 0 job, 1 customer, 2 service, -1 none. */
    var navType: Int = -1

    init {
        val gson = Gson()
        customerSetting = gson.fromJson(preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)
        // The trial flag is true only when the saved customer setting names a non-blank default
        // job status.
        getTrialFlag.value = !customerSetting?.jobSetting?.defaultStatus.isNullOrBlank()
        getRefreshFlag.value = true
        val today = LocalDate.now()
        getDateRange.value = CalendarDay(today, CalendarDayType.THIS_MONTH)
        getFilterState.value = JobStatusCountsModel()

        val jsonDashboard = preferences.getString("dashboard_filter", "")

        val tempList = mutableListOf<Int>()
        if (!jsonDashboard.isNullOrBlank()) {
            try {
                val type = object : TypeToken<List<Int>>() {}.type
                tempList.addAll(gson.fromJson(jsonDashboard, type) ?: emptyList())
            } catch (_: Exception) {
                // A malformed saved filter is ignored
            }
        }

        if (tempList.isNotEmpty()) {
            // Four entries in 1..4 mean every status is ticked, so the filter collapses to the
            // single "all" marker 0. Otherwise the saved ids are kept as they stand, including any
            // outside 1..4.
            val validIds = tempList.filter { it in 1..4 }
            if (validIds.size == 4) {
                statusFilter.clear()
                if (!statusFilter.contains(0)) { statusFilter.add(0) }
            } else {
                statusFilter.addAll(tempList)
            }
        } else {
            // With no saved filter, or one that failed to parse, the default is 0, meaning all
            // statuses.
            statusFilter.add(0)
        }

        // The normalised filter is written back, so the next launch reads the collapsed form.
        PreferenceUtils.save(preferences, "dashboard_filter", gson.toJson(statusFilter))

        val priorityJson = preferences.getString("dashboard_job_priority_filter", "")

        val priority = if (priorityJson.isNullOrBlank()) null
        else gson.fromJson<List<Int>>(priorityJson, object : TypeToken<List<Int>>() {}.type)
        if (!priority.isNullOrEmpty()) {
            // Same rule as the status filter: three entries in 1..3 collapse to 0 ("all"), and an
            // empty or missing list becomes 0.
            val validIds = priority.filter { it in 1..3 }
            if (validIds.size == 3) {
                priorityFilter.clear()
                if (!priorityFilter.contains(0)) { priorityFilter.add(0) }
            } else {
                priorityFilter.addAll(priority)
            }
        } else {
            priorityFilter.add(0)
        }
        PreferenceUtils.save(preferences, "dashboard_job_priority_filter", gson.toJson(priorityFilter))
        getCountLiveData.value = 0L

        // The active job card's job: the user's job under way, else their next scheduled one. The
        // individual role observes jobs under id 0 (any staff) instead of its own user id. With no
        // current user, jobLiveData stays null.
        jobLiveData = if (currentUser?.role?.equals("individual", ignoreCase = true) == true) MyBaseApp.instance.lHelper.scheduleDao?.observeActiveJob(0) else currentUser?.id?.let { id -> MyBaseApp.instance.lHelper.scheduleDao?.observeActiveJob(id) }

        UXCam.setUserIdentity((currentUser?.id ?: 0).toString())
        // Blank or missing values fall back to the lbl_no_email string, so each property is always
        // set.
        UXCam.setUserProperty("user_role", currentUser?.role.orEmpty().ifBlank { app.getString(R.string.lbl_no_email) })
        UXCam.setUserProperty("name", currentUser?.name.orEmpty().ifBlank { app.getString(R.string.lbl_no_email) })
        UXCam.setUserProperty("email", currentUser?.email.orEmpty().ifBlank { app.getString(R.string.lbl_no_email) })
        // A phone whose part before the first dash is blank, such as "-123", reports the fallback.
        // Otherwise the number is sent with all dashes removed.
        UXCam.setUserProperty("phone", if (currentUser?.profile?.phone?.substringBefore("-").isNullOrBlank()) app.getString(R.string.lbl_no_email) else currentUser?.profile?.phone?.replace("-", "") ?: "")

        setPlanData()
    }

    fun setPlanData() {
        viewModelScope.launch {
            // userLimitsConfig stays null until this coroutine finishes. A missing plan code is
            // looked up as an empty string.
            withContext(viewModelScope.coroutineContext) { userLimitsConfig = MyBaseApp.instance.lHelper.scheduleDao.loadSubscriptionPlan(currentUser?.subscriptionDetail?.planCode ?: "") }
            planErrorLiveData.value = Gson().fromJson(userLimitsConfig?.limits ?: "", UserLimits::class.java)?.isLimitReached() == true

        }
    }

    fun getSummaryData(): LiveData<List<PaymentStatusModel>>? {
        // Missing values default to branch 0 and the USD currency label. Only staff are narrowed
        // to their profile id; every other role passes 0.
        return MyBaseApp.instance.lHelper.scheduleDao?.observePaymentStatuses(getSelectedBranch.value?.id ?: 0, currentUser?.currency ?: getApplication<Application>().getString(R.string.lbl_currency_code_usd), getStartOfDayMillis(), getEndOfDayMillis(), if (currentUser?.role?.equals("staff",ignoreCase = true) == true) currentUser?.profile?.id ?: 0 else 0)
    }

    /**
     * Here staff are narrowed by user id, not by profile id as in getSummaryData.
     */
    fun getStats(): LiveData<JobStatusCountsModel>? {
        return MyBaseApp.instance.lHelper.scheduleDao?.observeJobSummary(getSelectedBranch.value?.id ?: 0, getStartOfDayMillis(), getEndOfDayMillis(), if (currentUser?.role == "staff") currentUser?.id ?: 0 else 0)
    }

    /**
     * Updates the LiveData object holding the date range string for the UI.
     *
     * @param firstDate The start date of the range.
     * @param lastDate  The end date of the range.
     */
    fun updateDateLabel(firstDate: LocalDate, lastDate: LocalDate) {
        // If both dates fall in the same display period, show only the first date's month.
        if (firstDate.toYearMonth() == lastDate.toYearMonth()) {
            // A single period shows just the month, and adds the year only when it is not the
            // current year.
            if (firstDate.toYearMonth().year == LocalDate.now().year) {
                getDateLabel.value = "${monthFormatter.format(firstDate)}"
            } else {
                getDateLabel.value = "${monthFormatter.format(firstDate)} ${firstDate.toYearMonth().year}"
            }
        } else {
            // Otherwise construct a string like "Jun - Jul".
            val label = buildString {
                append(monthFormatter.format(firstDate)) // e.g., "Jun"
                append(" - ")
                append(monthFormatter.format(lastDate))  // e.g., "Jul"
                append(" ")
                // Years are added only when the first date is outside the current year. When they
                // are left out, the label keeps a trailing space, as in "Jun - Jul ".
                if (firstDate.year != LocalDate.now().year) {
                    append(firstDate.toYearMonth().year.toString())
                    append(" - ")
                    append(lastDate.toYearMonth().year.toString())
                }

            }
            getDateLabel.value = label
        }
    }

    /**
     * Get job counts for the current month
     */
    fun getMonthlyJobs(): LiveData<List<JobCountByDayModel>>? {
        // The query spans from the first day of the range's first month to the last day of its
        // second month.
        val monthRange = Analytics.monthRange(YearMonth.now())
        return MyBaseApp.instance.lHelper.scheduleDao.observeJobCountByDay(
            getSelectedBranch.value?.id ?: 0,
            Analytics.toEpochMillis(monthRange.first.atDay(1)),
            Analytics.toEpochMillis(monthRange.second.atEndOfMonth()), if (currentUser?.role?.equals("staff",ignoreCase = true) == true) currentUser?.id ?: 0 else 0)
    }

    /**
     * Search jobs of the selected day by the status and priority filters
     */
    fun searchJobs(searchText: String = ""): LiveData<List<JobWithCustomerModel>>? {
        val tempList = ArrayList<Int>()
        val tempPriorityList = ArrayList<String>()

        // If no specific statuses selected, include all
        if (statusFilter.size == 0) {

            // An empty status filter matches statuses 1..7.
            tempList.addAll(1..7)  // Include all job statuses
        } else {
            // Filter ids map to job statuses as 2 -> 0..3, 1 -> 4, 3 -> 6 and 4 -> 7. For example,
            // [1, 3] gives [4, 6]. If no id falls in 0..4, the status list stays empty.
            val hasValidJobStatus = statusFilter.any { it in 0..4 }

            if (hasValidJobStatus) {
                if (!statusFilter.contains(0)) {
                    if (statusFilter.contains(2)) {
                        tempList.addAll(0..3)
                        if (statusFilter.contains(1)) { tempList.add(4) }
                        if (statusFilter.contains(3)) { tempList.add(6) }
                        if (statusFilter.contains(4)) { tempList.add(7) }
                    } else if (statusFilter.contains(1)) {
                        tempList.add(4)
                        if (statusFilter.contains(3)) { tempList.add(6) }
                        if (statusFilter.contains(4)) { tempList.add(7) }
                    } else if (statusFilter.contains(3)) {
                        tempList.add(6)
                        if (statusFilter.contains(4)) { tempList.add(7) }
                    } else if (statusFilter.contains(4)) { tempList.add(7) }
                } else {
                    // The "all" marker 0 gives 1..7, which does not include status 0.
                    tempList.addAll(1..7)  // Include all job statuses
                }
            }
        }

        // An empty filter, or one containing 0, selects all three priority labels. A filter with
        // no id in 0..3 leaves the label list empty.
        if (priorityFilter.size != 0) {
            val hasValidJobPriority = priorityFilter.any { it in 0..3 }
            if (hasValidJobPriority) {
                if (!priorityFilter.contains(0)) {
                    if (priorityFilter.contains(1)) { tempPriorityList.add("Low") }  // low
                    if (priorityFilter.contains(2)) { tempPriorityList.add("Medium") }  // medium
                    if (priorityFilter.contains(3)) { tempPriorityList.add("High") }  // high
                } else {
                    tempPriorityList.add("Low")
                    tempPriorityList.add("Medium")
                    tempPriorityList.add("High")
                }
            }
        } else {
            tempPriorityList.add("Low")
            tempPriorityList.add("Medium")
            tempPriorityList.add("High")
        }


        // Each list is passed together with its size, and the search text together with its
        // length. The role check here matches only the exact string "staff".
        return MyBaseApp.instance.lHelper.scheduleDao?.observeJobsByStaff(getStartOfDayMillis(), getEndOfDayMillis(), if (currentUser?.role == "staff") currentUser?.id ?: 0 else 0, getSelectedBranch.value?.id ?: 0, tempList.size, tempList, tempPriorityList.size, tempPriorityList, searchText.length, searchText)
    }

    suspend fun getServices(): List<CategoryWithServiceCount?>? {
        // A null result from loadServices becomes an empty list.
        return MyBaseApp.instance.lHelper.getCategoriesWithServiceCount()
    }

    /**
     * Get staff members of the selected branch
     */
    fun getJobPriorityData(): LiveData<List<FieldStaffStatusModel>>? {
        return MyBaseApp.instance.lHelper.scheduleDao?.observeFieldStaffStatus("staff", getSelectedBranch.value?.id ?: 0)
    }

    /**
     * Helper function to get the start of the selected day (00:00:00) as a timestamp in milliseconds.
     */
    fun getStartOfDayMillis(): Long {
        // The day start is the selected date at midnight in the device's time zone. Date.from is
        // given the instant built from getDateRange, so that value must be set; init always sets
        // it.
        val date = Date.from(
            getDateRange.value?.date?.atStartOfDay(ZoneId.systemDefault())?.toInstant()
        )
        // The hour is set and the smaller fields are cleared, so the result is exactly
        // 00:00:00.000 of that day.
        return Calendar.getInstance().apply {
            timeInMillis = date.time
            set(Calendar.HOUR_OF_DAY, 0)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }.timeInMillis
    }

    /**
     * Helper function to get the end of the selected day (23:59:59) as a timestamp in milliseconds.
     */
    fun getEndOfDayMillis(): Long {
        val date = Date.from(
            getDateRange.value?.date?.atStartOfDay(ZoneId.systemDefault())?.toInstant()
        )
        return Calendar.getInstance().apply {
            // The result is 23:59:59.000 of the selected day, in the device's time zone.
            timeInMillis = date.time
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            clear(Calendar.MILLISECOND)
        }.timeInMillis
    }

    fun hasPremiumAccess(): Boolean {
        val gson = Gson()
        // With no plan detail loaded, an empty string is parsed, and limits then stays null.
        val limits = gson.fromJson(userLimitsConfig?.limits ?: "", UserLimits::class.java)
        // Users on the free trial plan have no premium access, regardless of what's in the config.
        if (currentUser?.subscriptionDetail?.planCode?.equals("com.freetrial",ignoreCase = true) == true) {
            // The free-trial plan code is matched case-insensitively, and this check comes before
            // the limits are considered.
            return false
        }
        // Premium access needs limits that both parsed and whose user limit is not reached.
        return limits != null && !limits.isLimitReached()
    }

    // ---- added for dashboard-staff: members the dashboard and its listeners call ----

    /** The job forms picked for a job update; sent as the update's comma-joined form ids. */
    @JvmField
    val formIds = ArrayList<String>()

    /** The device position sent with a job update, when a location fix was obtained. */
    @JvmField
    var latitude: BigDecimal? = null

    @JvmField
    var longitude: BigDecimal? = null

    /** The company's customer and job settings from the server. */
    fun customerSettingApi(): LiveData<ApiResult<CustomerSettingResponse>> =
        SettingsRepository().fetchCustomerSetting(preferences.getString("user_authentication_token", "") ?: "")

    /** Whether the free trial has run out: the free-trial plan with no days left. */
    var isTrialExpired: Boolean = computeStatus()

    fun computeStatus(): Boolean {
        val detail = loadUser()?.subscriptionDetail
        return detail?.planId.equals("com.freetrial", true) && (detail?.remainingDays ?: 0) <= 0
    }

    /** Reads the signed-in user again and reloads the plan's limits, e.g. after a plan purchase. */
    fun reload() {
        currentUser = loadUser()
        setPlanData()
    }

    /** The staff count of the selected branch, as text (CountTextObserver writes it). */
    val countText = MutableLiveData<String>()

    /** True once the plan's limits are loaded and its user limit is reached. */
    fun planError(): LiveData<Boolean> = planErrorLiveData
}
