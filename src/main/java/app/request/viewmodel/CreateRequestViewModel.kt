/*
 * Holds the state of a request form: epoch-millisecond fields for the start, the end and two more
 * dates, plus LiveData values that the screen observes. Each LiveData is created lazily and
 * reached through a getter. setTimeRange turns millisecond values into date and time text and
 * pushes a given end time past the start, so the start has to be set first. Loading runs in
 * viewModelScope. LoadRequestCoroutine and LoadBranchCoroutine do the reads and write straight
 * into this model's fields.
 */
package app.request.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.customer.result.CustomerWithProperties
import app.staff.model.StaffHeaderBean
import app.util2.DateUtils
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import kotlinx.coroutines.launch
import java.util.Calendar

class CreateRequestViewModel(app: Application) : BaseViewModel(app) {
    /**
     * The start and end of the request in epoch milliseconds, 0 until set; setTimeRange updates
     * them together with their date and time text.
     */
    @JvmField var startTime: Long = 0
    @JvmField var endTime: Long = 0
    /**
     * Set from the stored request's visitDate by LoadRequestCoroutine, which shows it formatted in
     * durationText.
     */
    @JvmField var dueDate: Long = 0
    /**
     * Set from the stored alternateVisitDate; its formatted date goes into title.
     */
    @JvmField var duration: Long = 0
    /**
     * -1 while no stored request has been loaded, and also when the requested one is not found.
     */
    @JvmField var jobId: Int = -1

    /**
     * These are the backing fields; the getters below hand out these same instances, so observers
     * and writers share one object per field.
     */
    private val validationMessageData by lazy { MutableLiveData<Int?>() }
    private val branchData by lazy { MutableLiveData<CompanyBranchesBean?>() }
    private val customerNameData by lazy { MutableLiveData<String?>() }
    private val startTimeData by lazy { MutableLiveData<String>() }
    private val startDateData by lazy { MutableLiveData<String>() }
    private val endTimeData by lazy { MutableLiveData<String>() }
    private val endDateData by lazy { MutableLiveData<String>() }
    private val durationData by lazy { MutableLiveData<String>() }
    private val titleData by lazy { MutableLiveData<String?>() }
    private val flagData by lazy { MutableLiveData<Boolean>() }
    private val allDayData by lazy { MutableLiveData<Boolean?>() }
    private val staffData by lazy { MutableLiveData<List<StaffHeaderBean>>() }
    private val noteData by lazy { MutableLiveData<String?>() }
    private val customerData by lazy { MutableLiveData<CustomerEntity?>() }
    private val propertyData by lazy { MutableLiveData<PropertyWithTaxBean?>() }
    private val remarksData by lazy { MutableLiveData<String?>() }
    private val branchIdData by lazy { MutableLiveData<Int?>() }
    @JvmField val branches = arrayListOf<CompanyBranchesBean>()
    var user: User? = null

    /**
     * This block runs after the lazy delegates above are created; moved above them, the writes to
     * flag, allDay and branchId would fail with a NullPointerException.
     */
    init {
        user = loadUser()
        flag.value = false
        allDay.value = false
        branchId.value = 0
    }

    // Updates the start (isEnd = false) or end (isEnd = true) date and time;
    // values <= 0 fall back to today's midnight or the currently stored time.
    fun setTimeRange(start: Long, end: Long, isEnd: Boolean = false) {
        // A positive start sets only the date half: the millis go into startTime or endTime, and
        // the formatted date goes into the date text.
        if (start > 0) {
            if (isEnd) {
                endTime = start
                endDate.value = DateUtils.format(start, DateUtils.DATE_FORMAT)
            } else {
                startTime = start
                startDate.value = DateUtils.format(start, DateUtils.DATE_FORMAT)
            }
        } else {
            // With no start, the date falls back to today at 00:00:00.000 in the device's default
            // time zone.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            calendar.clear(Calendar.MILLISECOND)
            if (isEnd) {
                endTime = calendar.timeInMillis
                endDate.value = DateUtils.format(calendar.timeInMillis, DateUtils.DATE_FORMAT)
            } else {
                startTime = calendar.timeInMillis
                startDate.value = DateUtils.format(calendar.timeInMillis, DateUtils.DATE_FORMAT)
            }
        }

        // The second argument sets the time half; for the start it is copied unchanged.
        if (end > 0) {
            if (isEnd) {
                val endCal = Calendar.getInstance()
                endCal.timeInMillis = end
                // keep the end after the start
                when {
                    // Example: start 09:00 and end 09:00 on the same day give an end of 10:00;
                    // start 10:00 and end 08:00 reach the day check below and end at 08:00 the
                    // next day.
                    end == startTime -> endCal.add(Calendar.HOUR_OF_DAY, +1)
                }
                if (endCal.timeInMillis < startTime) endCal.add(Calendar.DATE, 1)
                endTimeText.value = DateUtils.format(endCal.timeInMillis, DateUtils.TIME_FORMAT)
                endTime = endCal.timeInMillis
            } else {
                startTimeText.value = DateUtils.format(end, DateUtils.TIME_FORMAT)
                startTime = end
            }
        } else {
            if (isEnd) {
                val endCal = Calendar.getInstance()
                endCal.set(Calendar.MINUTE, 0)
                endCal.set(Calendar.SECOND, 0)
                endCal.set(Calendar.MILLISECOND, 0)
                // This assignment replaces every field set just above, so the result is the stored
                // endTime plus one hour, e.g. setTimeRange(t, 0, true) ends at t plus one hour.
                endCal.timeInMillis = endTime
                endCal.add(Calendar.HOUR_OF_DAY, +1)
                endTimeText.value = DateUtils.format(endCal.timeInMillis, DateUtils.TIME_FORMAT)
                endTime = endCal.timeInMillis
            } else {
                val startCal = Calendar.getInstance()
                startCal.set(Calendar.MINUTE, 0)
                startCal.set(Calendar.SECOND, 0)
                startCal.set(Calendar.MILLISECOND, 0)
                // The same holds for the start: startTime keeps its value, and only its time text
                // is refreshed.
                startCal.timeInMillis = startTime
                startTimeText.value = DateUtils.format(startCal.timeInMillis, DateUtils.TIME_FORMAT)
                startTime = startCal.timeInMillis
            }
        }
    }

    /** Edit mode: the stored request [id] into the form (LoadRequestCoroutine). */
    fun loadRequest(id: Int) {
        // viewModelScope dispatches on the main thread, so the loader may set LiveData values
        // directly; the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch { LoadRequestCoroutine(id, this@CreateRequestViewModel).load() }
    }

    /** The branch the screen was opened for (LoadBranchCoroutine). */
    fun loadBranch(id: Int) {
        viewModelScope.launch { LoadBranchCoroutine(this@CreateRequestViewModel, id).load() }
    }

    /** The signed-in customer with their properties, from the local store. */
    suspend fun getPropertyList(): CustomerWithProperties =
        MyBaseApp.instance.lHelper.scheduleDao.loadCustomerWithProperties()

    /** How many customers the chosen branch has; with exactly one it is preselected. */
    suspend fun getBranchAccess(branchCode: String): Int =
        MyBaseApp.instance.lHelper.scheduleDao.countCustomersByBranch(branchCode)

    /** The chosen branch's customer with their properties, from the local store. */
    suspend fun getPropertyList(branchCode: String): CustomerWithProperties =
        MyBaseApp.instance.lHelper.scheduleDao.loadCustomerWithPropertiesByBranch(branchCode)

    /**
     * Stores the selected id in branchId, which LoadRequestCoroutine also fills from the stored
     * preferableTime.
     */
    fun onPreferableTimeSelected(id: Int) {
        branchId.value = id
    }

    /**
     * Replaces the whole staff list once the headers for these ids are read; the result lands
     * after the caller has already returned.
     */
    fun loadStaff(staffIds: List<Int>) {
        viewModelScope.launch {
            staff.value = MyBaseApp.instance.lHelper.scheduleDao.loadStaffHeaders(staffIds)
        }
    }

    val startTimeText: MutableLiveData<String> get() = startTimeData

    val endTimeText: MutableLiveData<String> get() = endTimeData

    /** The string resource of the prompt to show (missing customer, property, date), -1 for none. */
    val validationMessage: MutableLiveData<Int?> get() = validationMessageData

    val branch: MutableLiveData<CompanyBranchesBean?> get() = branchData

    val customerName: MutableLiveData<String?> get() = customerNameData

    val startDate: MutableLiveData<String> get() = startDateData

    val endDate: MutableLiveData<String> get() = endDateData

    val durationText: MutableLiveData<String> get() = durationData

    val title: MutableLiveData<String?> get() = titleData

    val flag: MutableLiveData<Boolean> get() = flagData

    val allDay: MutableLiveData<Boolean?> get() = allDayData

    val staff: MutableLiveData<List<StaffHeaderBean>> get() = staffData

    val note: MutableLiveData<String?> get() = noteData

    val customer: MutableLiveData<CustomerEntity?> get() = customerData

    val property: MutableLiveData<PropertyWithTaxBean?> get() = propertyData

    val remarks: MutableLiveData<String?> get() = remarksData

    /**
     * Starts at 0 from init and becomes null when a loaded request has no preferableTime.
     */
    val branchId: MutableLiveData<Int?> get() = branchIdData
}
