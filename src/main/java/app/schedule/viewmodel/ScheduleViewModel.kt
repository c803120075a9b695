/*
 * Holds the state behind a job schedule screen and turns it into database queries: the selected
 * day in dateRange, the status and priority filters restored from shared preferences, the chosen
 * branch and the staff list. The init block and refreshFilters read the stored filters, normalize
 * them and write them back before loadJobs or loadSchedules build a query from them. loadJobs maps
 * the filters to status ids and priority names and observes the jobs between startMillis and
 * endMillis of the selected day. loadSchedules observes per-day job counts over the current month
 * range. setIntentData and filterStaff fill branch and staffList from coroutines, and both load
 * methods read those values at the moment they are called.
 */
package app.schedule.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.CustomerSetting
import com.velrevo.model.User
import app.extensions.monthRange
import app.extensions.toEpochMillis
import app.extensions.toYearMonth
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseViewModel
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import app.staff.model.StaffHeaderBean
import app.model2.JobCountByDayModel
import app.calendar.data.CalendarDay
import app.calendar.data.CalendarDayType
import app.util2.DateUtils
import app.util2.PreferenceUtils
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ScheduleViewModel(app: Application) : BaseViewModel(app) {

    /////////////////////////////////Vars/////////////////////////////////
    val dateRange by lazy { MutableLiveData<CalendarDay>() }
    /**
     * updateDateLabel handles only the values 0 and 1; any other value leaves dateLabel unchanged.
     */
    @JvmField var dateMode = 0 // 0 for day Or 1 for month
    var customer: CustomerEntity? = null
    var property: PropertyWithTaxBean? = null
    var isLoaded = false

    val dateLabel by lazy { MutableLiveData<String>() }
    val summary by lazy { MutableLiveData<String>() }

    /**
     * ofPattern uses the default locale, so month names follow the device language.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("MMMM") // e.g. November
    /**
     * Filled in init with 1..6 when the role is exactly "staff" (case-sensitive here), otherwise
     * 1..7.
     */
    private val dashboardFilter = ArrayList<Int>()
    /**
     * Screen-level status choices in 0..4, where 0 means all; loadJobs and loadSchedules translate
     * them into status ids.
     */
    val statusFilter = ArrayList<Int>()

    /**
     * Read once at construction; its role picks the staff-only and individual query paths below.
     */
    @JvmField var user: User? = loadUser()
    val branch by lazy { MutableLiveData<CompanyBranchesBean>() }
    @JvmField val branches = ArrayList<CompanyBranchesBean>()

    @JvmField var periodType = 1

    val staffList by lazy { MutableLiveData<List<StaffHeaderBean>>() }
    val staffIds = ArrayList<Int>()
    /** Every staff member of the company (the schedule screen shows the first one until a filter is chosen). */
    @JvmField val staffs = ArrayList<StaffHeaderBean>()

    val jobs by lazy { MutableLiveData<List<JobWithCustomerModel>>() }
    val schedules by lazy { MutableLiveData<List<JobCountByDayModel>>() }

    val ready by lazy { MutableLiveData<Boolean>() }

    /**
     * Priority choices 1..3 map to Low, Medium and High, and 0 means all; refreshFilters rebuilds
     * this list.
     */
    @JvmField val priorityFilter = ArrayList<Int>()

    /////////////////////////////////////////////////////////////////////

    val hasJobSetting by lazy { MutableLiveData<Boolean>() }
    /**
     * Gson returns null for an empty stored string, so with nothing saved customerSetting is null
     * and hasJobSetting becomes false.
     */
    var customerSetting: CustomerSetting? =
        Gson().fromJson(preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)

    /**
     * Runs after the property initializers above it, so user, customerSetting and preferences are
     * already available.
     */
    init {
        hasJobSetting.value = !customerSetting?.jobSetting?.value.isNullOrBlank()
        ready.value = true
        // Starting on today means startMillis and endMillis cover today until dateRange changes.
        dateRange.value = CalendarDay(
            LocalDate.now(),
            CalendarDayType.THIS_MONTH
        )

        val scheduleFilter = preferences.getString("schedule_filter", "")

        // Make sure filter is loaded
        val getFilterSafely = ArrayList<Int>()
        // A blank value skips parsing, and a parse failure leaves the list empty so the defaults
        // below apply.
        if (!scheduleFilter.isNullOrBlank()) {
            try {
                val list = Gson().fromJson<List<Int>>(
                    scheduleFilter,
                    TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type
                )
                if (list != null) getFilterSafely.addAll(list)
            } catch (e: Exception) {
                // a malformed stored filter is ignored
            }
        }

        // A stored 0 means all statuses, so any list holding 0, such as [0, 2], is dropped in
        // favour of the defaults.
        if (getFilterSafely.contains(0)) getFilterSafely.clear()

        // The role comparison ignores case.
        val isStaff = user?.role.equals("staff", true)

        //Make sure there is a filter is Applied
        if (getFilterSafely.isEmpty()) {
            // Defaults: a non-staff user starts with statuses 1..4 and a staff user with 1..2.
            statusFilter.addAll(if (!isStaff) 1..4 else 1..2)
        } else statusFilter.addAll(getFilterSafely)

        // The filter just settled on, default or restored, is persisted under dashboard_filter.
        PreferenceUtils.save(preferences, "dashboard_filter", Gson().toJson(statusFilter))
        dashboardFilter.addAll(if (user?.role == "staff") 1..6 else 1..7)

        // Loads the priority filter and refreshes customerSetting once the status filter is in
        // place.
        refreshFilters()
    }

    /**
     * Takes the screen's start arguments: the branch it was opened for (shown once loaded; 0
     * keeps the current one) and whether it was opened from the setup steps (isLoaded, handed on
     * to the create-job screen).
     */
    fun setIntentData(branchId: Int, isCreateJobSetup: Boolean) {
        isLoaded = isCreateJobSetup
        // The branch arrives asynchronously, so queries built before it lands use the previous
        // branch id, or 0 when none is set.
        if (branchId > 0) viewModelScope.launch {
            branch.value = MyBaseApp.instance.lHelper.getBranchById(branchId)
        }
    }

    /**
     * Re-reads the customer setting and rebuilds priorityFilter from preferences, saving the
     * normalized list back; it can be called again after the stored values change.
     */
    fun refreshFilters() {

        // Cleared first so repeated calls do not pile up entries.
        priorityFilter.clear()

        //Customer settings

        customerSetting = Gson().fromJson(
            preferences.getString("job_customer_setting", ""),
            CustomerSetting::class.java
        )

        hasJobSetting.value = !customerSetting?.jobSetting?.value.isNullOrBlank()

        val prPref = preferences.getString("schedule_job_priority_filter", "")

        val priorityList = if (prPref.isNullOrBlank()) null
        else Gson().fromJson<List<Int>>(prPref, TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type)

        // Nothing stored, or an empty list, means all priorities, stored as [0].
        if (priorityList.isNullOrEmpty()) {
            priorityFilter.add(0)
        } else {
            // Collects the entries that fall in 1..3, so their count shows whether every priority
            // is selected.
            val invalidVals = ArrayList<Int>()
            // Select valid values only condition: must be 1..3
            priorityList.forEach {
                if (it in 1..3) invalidVals.add(it)
            }
            // All three priorities selected is stored as 0 (all)
            if (invalidVals.size != 3) {
                // With fewer than three in-range entries the stored list is kept as is, e.g. [1,
                // 3] stays [1, 3]; [1, 2, 3] counts three and is replaced by [0].
                priorityFilter.addAll(priorityList)
            } else {
                priorityFilter.clear()
                if (!priorityFilter.contains(0)) priorityFilter.add(0)
            }
        }


        // Writing the normalized list back means the next call reads [0] instead of the full set.
        PreferenceUtils.save(preferences, "schedule_job_priority_filter", Gson().toJson(priorityFilter))

    }

    /**
     * Loads the headers for the given ids off the main flow; loadJobs and loadSchedules only see
     * the new staffList once this coroutine has set it.
     */
    fun filterStaff(staffIds: List<Int>) {
        viewModelScope.launch {
            val staff = MyBaseApp.instance.lHelper.scheduleDao.loadStaffHeaders(staffIds)
            staffList.value = staff
        }
    }

    /**
     * Takes the selected day at the start of the day in the system zone, then sets the clock to
     * 23:59:59.000, so loadJobs queries one whole calendar day. dateRange must hold a date, as
     * init ensures.
     */
    fun endMillis(): Long {
        val endMillis = Date.from(dateRange.value?.date?.atStartOfDay(ZoneId.systemDefault())?.toInstant())
        val cal = Calendar.getInstance()
        cal.timeInMillis = endMillis.time
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.clear(Calendar.MILLISECOND)
        return cal.timeInMillis
    }

    /**
     * Builds the staff, status and priority arguments from the current filters and returns the
     * database LiveData of matching jobs for the selected day.
     */
    fun loadJobs(): LiveData<List<JobWithCustomerModel>> {
        // A local list, separate from the staffIds field.
        val staffIds = ArrayList<Int>()
        val statIds = ArrayList<Int>()
        val priorityArr = ArrayList<String>()

        val isStaff = user?.role.equals("staff", true)

        // A staff user only sees their own jobs, with 0 when the id is missing; others use every
        // header in staffList.
        if (isStaff) staffIds.add(user?.id ?: 0)
        else staffList.value?.forEach { staffIds.add(it.userId ?: 0) }

        // An empty filter sends the full status range. If no entry lies in 0..4, statIds stays
        // empty and is sent with size 0.
        if (statusFilter.size == 0) statIds.addAll(if (!isStaff) 1..7 else 1..6)
        else if (statusFilter.any { it in 0..4 }) {
            if (!statusFilter.contains(0)) {
                if (statusFilter.contains(2)) {
                    // Screen value 2 expands to statuses 0..3, and values 1, 3 and 4 add 4, 6 and
                    // 7; e.g. [2, 4] for a non-staff user gives [0, 1, 2, 3, 7] and [1, 3] gives
                    // [4, 6].
                    statIds.addAll(0..3)
                    if (statusFilter.contains(1)) statIds.add(4)
                    if (statusFilter.contains(3)) statIds.add(6)
                    if (!isStaff && statusFilter.contains(4)) statIds.add(7)
                } else {
                    if (statusFilter.contains(1)) {
                        statIds.add(4)
                        if (statusFilter.contains(3)) statIds.add(6)
                        if (!isStaff && statusFilter.contains(4)) statIds.add(7)
                    } else {
                        if (statusFilter.contains(3)) {
                            statIds.add(6)
                            if (!isStaff && statusFilter.contains(4)) statIds.add(7)
                        } else {
                            // Status 7 is only added for non-staff users, so a staff user
                            // filtering on just 4 ends with an empty list.
                            if (!isStaff && statusFilter.contains(4)) statIds.add(7)
                        }
                    }
                }
            } else statIds.addAll(if (!isStaff) 1..7 else 1..6)
        }

        // An empty list or one containing 0 asks for all three priorities; otherwise [1, 3] gives
        // Low and High.
        if (priorityFilter.size == 0) {
            priorityArr.add("Low")
            priorityArr.add("Medium")
            priorityArr.add("High")
        } else if (priorityFilter.any { it in 0..3 }) {
            if (!priorityFilter.contains(0)) {
                if (priorityFilter.contains(1)) priorityArr.add("Low")
                if (priorityFilter.contains(2)) priorityArr.add("Medium")
                if (priorityFilter.contains(3)) priorityArr.add("High")
            } else {
                priorityArr.add("Low")
                priorityArr.add("Medium")
                priorityArr.add("High")
            }
        }

        // The role picks the third argument: 0 for an individual user, 1 for every other role.
        // Each list is passed together with its size.
        return if (user?.role.equals("individual", true)) {
            MyBaseApp.instance.lHelper.observeJobsByStatus(
                startMillis(),
                endMillis(),
                0,
                staffIds,
                branch.value?.id ?: 0,
                statIds.size,
                statIds,
                priorityArr.size,
                priorityArr
            )
        } else {
            MyBaseApp.instance.lHelper.observeJobsByStatus(
                startMillis(),
                endMillis(),
                1,
                staffIds,
                branch.value?.id ?: 0,
                statIds.size,
                statIds,
                priorityArr.size,
                priorityArr
            )
        }

    }

    /**
     * Returns midnight at the start of the selected day in the system zone, the lower bound that
     * pairs with endMillis.
     */
    fun startMillis(): Long {
        val startMillis = Date.from(dateRange.value?.date?.atStartOfDay(ZoneId.systemDefault())?.toInstant())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startMillis.time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        return calendar.timeInMillis
    }

    fun loadSchedules(): LiveData<List<JobCountByDayModel>> {
        // Uses the current month, not dateRange, so the counts do not follow the selected day.
        val yearMonth = YearMonth.now()

        // The pair's first month supplies the start day and its second month the end day, from day
        // 1 to the last day of the month.
        val rg = yearMonth.monthRange()

        val staffIds = ArrayList<Int>()
        val statIds = ArrayList<Int>()

        val isStaff = user?.role.equals("staff", true)
        if (isStaff) staffIds.add(user?.id ?: 0)
        else staffList.value?.forEach { staffIds.add(it.userId ?: 0) }

        // With no status filter at all, the full range is sent.
        if (statusFilter.size == 0) statIds.addAll(if (!isStaff) 1..7 else 1..6)
        else if (statusFilter.any { it in 0..4 }) {
            // The same translation as in loadJobs, except that a filter whose only in-range value
            // is 4 reaches none of these branches and sends an empty list.
            if (!statusFilter.contains(0)) {
                if (statusFilter.contains(2)) {
                    statIds.addAll(0..3)
                    if (statusFilter.contains(1)) statIds.add(4)
                    if (statusFilter.contains(3)) statIds.add(6)
                    if (!isStaff && statusFilter.contains(4)) statIds.add(7)
                } else if (statusFilter.contains(1)) {
                    statIds.add(4)
                    if (statusFilter.contains(3)) statIds.add(6)
                    if (!isStaff && statusFilter.contains(4)) statIds.add(7)
                } else if (statusFilter.contains(3)) {
                    statIds.add(6)
                    if (!isStaff && statusFilter.contains(4)) statIds.add(7)
                }
            } else statIds.addAll(if (!isStaff) 1..7 else 1..6)
        }

        // No priority filter applies here; only branch, range, role flag, staff and statuses reach
        // the query.
        return if (user?.role.equals("individual", true)) {
            MyBaseApp.instance.lHelper.observeItemsEFiltered(
                branch.value?.id ?: 0,
                rg.first.atDay(1).toEpochMillis(),
                rg.second.atEndOfMonth().toEpochMillis(),
                0,
                staffIds,
                statIds.size,
                statIds
            )
        } else {
            MyBaseApp.instance.lHelper.observeItemsEFiltered(
                branch.value?.id ?: 0,
                rg.first.atDay(1).toEpochMillis(),
                rg.second.atEndOfMonth().toEpochMillis(),
                1,
                staffIds,
                statIds.size,
                statIds
            )
        }
    }

    /**
     * In day mode the label is the selected date; in month mode it names the months of the given
     * range and their years.
     */
    fun updateDateLabel(rangeFirstValue: LocalDate?, rangSecondValue: LocalDate?) {
        when (dateMode) {
            0 -> {
                // Formats the selected day's epoch millis with DateUtils.DATE_FORMAT.
                dateLabel.value = dateRange.value?.date?.toEpochMillis()?.let { DateUtils.format(it, DateUtils.DATE_FORMAT) }
            }
            1 -> {
                // Both ends in the same month give "<month> <year>". Otherwise the label reads
                // "<first month> - <second month> <year>", or ends with "<year> - <year>" when the
                // two years differ.
                if (rangeFirstValue?.toYearMonth() == rangSecondValue?.toYearMonth()) dateLabel.value =
                    "${monthFormatter.format(rangeFirstValue)} ${rangeFirstValue?.year ?: ""}"
                else {
                    val sb = StringBuilder()
                    sb.append(monthFormatter.format(rangeFirstValue))
                    sb.append(" - ")
                    sb.append(monthFormatter.format(rangSecondValue))
                    sb.append(" ")
                    if (rangeFirstValue?.year == rangSecondValue?.year) sb.append(rangeFirstValue?.year?.toString() ?: "")
                    else {
                        sb.append(rangeFirstValue?.year?.toString() ?: "")
                        sb.append(" - ")
                        sb.append(rangSecondValue?.year?.toString() ?: "")
                    }
                    dateLabel.value = sb.toString()
                }
            }
        }
    }

}
