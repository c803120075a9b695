/*
 * Keeps the filter state for an earnings view: the selected branch, a start and end date held as
 * formatted strings, and the index of a preset range. onPredefineDateChange turns a preset index
 * into those two strings. It converts them to milliseconds through DateUtils and hands them to
 * loadEarnings. loadEarnings asks the schedule DAO for a LiveData of job and contract earnings and
 * attaches a BranchGroupObserver built from this view model and the range. Because every source is
 * watched with observeForever, each observer has to be detached by hand: loadEarnings detaches the
 * one before it, and onCleared detaches the last ones stored.
 */
package app.ui.earning.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import app.base.BaseViewModel
import app.util.CommonUtils
import app.util2.DateUtils
import earnings.bean.EarningPaymentBean
import earnings.bean.JobAndContractEarningBean
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EarningViewModel(app: Application) : BaseViewModel(app) {
    @JvmField val branches = arrayListOf<CompanyBranchesBean>()

    val selectedBranch: MutableLiveData<CompanyBranchesBean> by lazy { MutableLiveData() }
    /**
     * The JvmName annotations give Java callers getters named getStartDate, getEndDate, getLoading
     * and getEarnings instead of names ending in Live.
     */
    @get:JvmName("getStartDate") val startDateLive: MutableLiveData<String> by lazy { MutableLiveData() }
    @get:JvmName("getEndDate") val endDateLive: MutableLiveData<String> by lazy { MutableLiveData() }
    @JvmField val earningsByCurrency = HashMap<String, ArrayList<JobAndContractEarningBean>>()
    @get:JvmName("getLoading") val loadingLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    @get:JvmName("getEarnings") val earningListLive: MutableLiveData<List<EarningPaymentBean>> by lazy { MutableLiveData() }
    val selectedIndexLive: MutableLiveData<Int> by lazy { MutableLiveData() }
    val hasMultipleCurrencies: MutableLiveData<Any> by lazy { MutableLiveData() }
    val searchQuery: MutableLiveData<String> by lazy { MutableLiveData() }
    /**
     * Read when the view model is built; loadEarnings takes its currency on every call, so
     * reassigning it changes the next query.
     */
    @JvmField var user = loadUser()
    /**
     * The source and its observer are kept as a pair so the observer can be removed from the same
     * LiveData it was attached to.
     */
    private var contractAndJobData: LiveData<List<JobAndContractEarningBean>>? = null
    private lateinit var responseContractAndJobObserver: Observer<in List<JobAndContractEarningBean>>
    /**
     * Public so other code can set them; onCleared removes earningsObserver from earningsSource.
     */
    @JvmField var earningsSource: LiveData<List<EarningPaymentBean>>? = null
    lateinit var earningsObserver: Observer<in List<EarningPaymentBean>>


    init {

        // Start and end both begin as today at 23:59:59, so the first range is today, which
        // matches preset index 0 set below.
        startDateLive.value = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
            .format(Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                clear(Calendar.MILLISECOND)
            }.time)
        endDateLive.value = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
            .format(Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                clear(Calendar.MILLISECOND)
            }.time)
        loadingLive.value = false
        selectedIndexLive.value = 0
    }


    /**
     * startTime and endTime are epoch milliseconds, such as those DateUtils.startMillis and
     * DateUtils.endMillis return from the date strings.
     */
    fun loadEarnings(startTime: Long, endTime: Long) {



        Log.e("app_log_tag", "==> startTime=$startTime")
        Log.e("app_log_tag", "==> endTime=$endTime")

        val scheduleDao = MyBaseApp.instance.lHelper
        // With no branch selected, or a branch whose id is null, the query gets branch id 0.
        val branch = selectedBranch.value?.id?:0
        // Without a user currency the query falls back to the currency code stored in the string
        // resource.
        val currency = user?.currency ?: getApplication<Application>().getString(R.string.lbl_currency_code_usd)

        // If scheduleDao is null, data is null: the old observer is still detached below and
        // nothing new is observed.
        val data = scheduleDao.scheduleDao?.observeBranchEarnings(
            branch,
            startTime,
            endTime,
            currency


        )

        // The isInitialized check covers the first call, when no observer has been assigned yet.
        if (::responseContractAndJobObserver.isInitialized) contractAndJobData?.removeObserver(responseContractAndJobObserver)
        contractAndJobData = data
        // A new observer is built and attached on every call; the earlier one is detached above,
        // and onCleared detaches the last one stored.
        responseContractAndJobObserver = BranchGroupObserver(this, startTime, endTime)
        data?.observeForever(responseContractAndJobObserver)
    }

    /**
     * Index 0 is today, 1 this week, 2 this month, 3 this year and 4 all time. Any other index
     * leaves both dates as they are but still reloads them.
     */
    fun onPredefineDateChange(idx: Int) {
        var startDate = ""
        var endDate = ""
        when (idx) {
            0 -> { // Today
                val cal = Calendar.getInstance()
                val df = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                CommonUtils.setCalendarDate(cal, Calendar.HOUR_OF_DAY, 0, Calendar.MINUTE, Calendar.SECOND)
                cal.clear(Calendar.MILLISECOND)
                startDate = df.format(cal.time)

                // The end of today is built on a separate calendar, fixed at 23:59:59 with
                // milliseconds cleared.
                val end = Calendar.getInstance()
                val df2 = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                end.set(Calendar.HOUR_OF_DAY, 23)
                end.set(Calendar.MINUTE, 59)
                end.set(Calendar.SECOND, 59)
                end.clear(Calendar.MILLISECOND)
                endDate = df2.format(end.time)

                startDateLive.value = startDate
                endDateLive.value = endDate
            }

            1 -> { // This week
                val now = Calendar.getInstance()
                val df = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)

                CommonUtils.setCalendarDate(now, Calendar.HOUR_OF_DAY, 0, Calendar.MINUTE, Calendar.SECOND)
                now.clear(Calendar.MILLISECOND)
                // Setting DAY_OF_WEEK moves back within the current week. For example, with Sunday
                // as the first day, a Wednesday the 10th becomes Sunday the 7th, and the range
                // ends on Saturday the 13th.
                now.set(Calendar.DAY_OF_WEEK, now.firstDayOfWeek)
                startDate = df.format(now.time)

                // The week ends six days after its first day, whatever the locale's first weekday.
                now.add(Calendar.DAY_OF_YEAR, 6)
                endDate = df.format(now.time)

                startDateLive.value = startDate
                endDateLive.value = endDate
            }

            2 -> { // This month
                val calendar = Calendar.getInstance()
                val sdf = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                // Only the day changes; the time of day stays at the current moment. For February
                // in a leap year, getActualMaximum gives 29.
                calendar[Calendar.DAY_OF_MONTH] = 1
                val monthFirstDate = sdf.format(calendar.time)
                Log.e("app_log_tag", "monthFirstDate---$monthFirstDate")
                calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                val monthLastDate = sdf.format(calendar.time)
                startDate = monthFirstDate
                endDate = monthLastDate

                startDateLive.value = startDate
                endDateLive.value = endDate
            }

            3 -> { // This year
                val calendar: Calendar = Calendar.getInstance()
                val sdf = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                calendar[Calendar.DAY_OF_YEAR] = 1
                val yearFirstDate = sdf.format(calendar.time)

                // The last day of the year is 366 in a leap year and 365 otherwise.
                calendar[Calendar.DAY_OF_YEAR] = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
                val yearLastDate = sdf.format(calendar.time)

                startDate = yearFirstDate
                endDate = yearLastDate

                startDateLive.value = startDate
                endDateLive.value = endDate
            }

            4 -> { // All time
                // The lookup of the first payment time runs in viewModelScope, so it is cancelled
                // when the view model is cleared.
                viewModelScope.launch {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar[Calendar.DAY_OF_YEAR] = 1
                    val latest =
                        MyBaseApp.instance.lHelper.scheduleDao.loadFirstPaymentAt()
                    // A null or zero first payment time falls back to January 1 of the current
                    // year.
                    startDateLive.value =  DateUtils.format(if (latest==null||latest==0L){
                        calendar.timeInMillis
                    }else latest,DateUtils.DATE_FORMAT)


                    val end = Calendar.getInstance()
                    val df2 = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                    end[Calendar.HOUR_OF_DAY] = 23
                    end[Calendar.MINUTE] = 59
                    end[Calendar.SECOND] = 59
                    end.clear(Calendar.MILLISECOND)
                    endDateLive.value = df2.format(end.time)

                    // reload once the start of the range is known
                    val startMillis = DateUtils.startMillis(startDateLive.value.orEmpty(), DateUtils.DATE_FORMAT)
                    val endMillis = DateUtils.endMillis(endDateLive.value.orEmpty(), DateUtils.DATE_FORMAT)
                    loadEarnings(startMillis, endMillis)
                }

            }
        }
        // after computing startDate and endDate, load earnings for the range
        val startMillis = DateUtils.startMillis(startDateLive.value.orEmpty(), DateUtils.DATE_FORMAT)
        val endMillis = DateUtils.endMillis(endDateLive.value.orEmpty(), DateUtils.DATE_FORMAT)
        loadEarnings(startMillis, endMillis)
    }

    /**
     * Observers added with observeForever are not tied to a lifecycle, so they stay attached until
     * they are removed here.
     */
    override fun onCleared() {
        super.onCleared()
        // Cleanup observers
        contractAndJobData?.removeObserver(responseContractAndJobObserver)
        earningsSource?.removeObserver(earningsObserver)
    }

}
