package field.service.schedule.management.software.dashboard

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import android.view.View
import app.earning.graphs.EarningGraphsFragment
import app.earning.graphs.EarningsSearchFragment
import app.ui.adapters.TabPagerAdapter
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.ContractEntity
import field.service.schedule.management.software.database.entities.JobEntity
import field.service.schedule.management.software.start.AppDriver
import kotlinx.coroutines.runBlocking
import app.util2.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The earnings screen (drawer item "Earnings") and the per-branch earnings it shows. */
@RunWith(RobolectricTestRunner::class)
class EarningsTest {
    private val dao get() = MyBaseApp.instance.lHelper.scheduleDao

    private fun <T> LiveData<T>.await(ok: (T?) -> Boolean = { it != null }): T? {
        var value: T? = null
        var seen = false
        val observer = Observer<T> { value = it; seen = true }
        observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        while (!(seen && ok(value)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        removeObserver(observer)
        return value
    }

    private fun paidJob(id: Int, branch: Int, amount: Double, currency: String?, at: Long) = JobEntity().apply {
        this.id = id; jobId = "J-$id"; branchId = branch; this.amount = amount; currencyCode = currency
        isPaid = true; paymentAt = at; reqType = "job"
    }

    @Test
    fun aPaidJobShowsOnTheEarningsScreen() {
        DashboardDriver.signIn()
        runBlocking { dao.insertCompanyBranch(CompanyBranchesBean(id = 13, name = "Main")) }
        val earnings = DashboardDriver.openFromDrawer<EarningsSearchFragment>(3)
        val graphs = (earnings.binding.viewPager.adapter as TabPagerAdapter).getItem(0) as EarningGraphsFragment
        assertTrue(AppDriver.runUntil { graphs.view != null && earnings.viewModel().selectedBranch.value != null })
        // Paid today in the branch the screen shows (the local store outlives a test in this JVM).
        val branch = earnings.viewModel().selectedBranch.value!!.id!!
        runBlocking { dao.insertJob(paidJob(521, branch, 42.0, "USD", System.currentTimeMillis())) }
        assertTrue(AppDriver.runUntil { graphs.viewModel.earningListLive.value.orEmpty().any { it.currencyCode == "USD" && (it.jobTotal ?: 0.0) >= 42.0 } })
        assertEquals(View.VISIBLE, graphs.binding.chartPager.visibility)
        // The list page lists it: its row, touched as a finger does (the page scrolls), opens the job.
        assertTrue(AppDriver.tap(earnings.getString(field.service.schedule.management.software.R.string.title_earning_list)))
        pagerScrolledTo(earnings, 1)
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(earnings.requireActivity()).any { it.endsWith("42.00") } })
        assertTrue(AppDriver.tap(AppDriver.screenTexts(earnings.requireActivity()).first { it.endsWith("42.00") }))
        val opened = org.robolectric.Shadows.shadowOf(earnings.requireActivity()).nextStartedActivity
        assertEquals(521, opened.getIntExtra("job_id", 0))
    }

    /** With earnings shown, a range's pick draws them in the bar chart (the first type), and the line icon in the line chart. */
    @Test
    fun theChartIconsSwitchBetweenBarAndLine() {
        runBlocking { dao.insertCompanyBranch(CompanyBranchesBean(id = 13, name = "Main")) }
        val (graphs, binding) = openGraphs()
        val earnings = graphs.requireParentFragment() as EarningsSearchFragment
        assertTrue(AppDriver.runUntil { earnings.viewModel().selectedBranch.value != null })
        runBlocking { dao.insertJob(paidJob(531, earnings.viewModel().selectedBranch.value!!.id!!, 42.0, "USD", System.currentTimeMillis())) }
        assertTrue(AppDriver.runUntil { graphs.viewModel.earningsByCurrency["USD"] != null && graphs.viewModel.earningListLive.value.orEmpty().any { it.currencyCode == "USD" } })
        AppDriver.touch(binding.tvDaily) // "This week"
        assertTrue(AppDriver.runUntil { binding.barChart.visibility == View.VISIBLE && binding.barChart.data != null })
        AppDriver.touch(binding.ivPrev)
        assertTrue(AppDriver.runUntil { binding.lineChart.visibility == View.VISIBLE && binding.lineChart.data != null })
    }

    @Test
    fun earningsAreSummedPerCurrencyForTheBranch() {
        val now = System.currentTimeMillis()
        runBlocking {
            dao.insertJob(paidJob(501, 3, 40.0, "USD", now))
            dao.insertJob(paidJob(502, 3, 10.5, null, now))
            dao.insertJob(paidJob(503, 3, 7.0, "EUR", now))
            dao.insertJob(paidJob(504, 4, 99.0, "USD", now))
            dao.insertContract(ContractEntity().apply { id = 601; branchId = 3; totalAmount = 20.0; isPaid = true; paymentAt = now })
        }
        val payments = dao.observeBranchEarningPayments(3, now - 1000, now + 1000, "USD").await()!!
        val usd = payments.single { it.currencyCode == "USD" }
        // The job without a currency and the contract count in the default currency.
        assertEquals(2, usd.jobCount)
        assertEquals(50.5, usd.jobTotal!!, 0.001)
        assertEquals(1, usd.contractCount)
        assertEquals(20.0, usd.contractTotal!!, 0.001)
        assertEquals(7.0, payments.single { it.currencyCode == "EUR" }.jobTotal!!, 0.001)
    }

    @Test
    fun allTimeStartsAtTheFirstPayment() {
        runBlocking {
            dao.insertJob(paidJob(511, 3, 5.0, "USD", 1_000_000L))
            dao.insertJob(paidJob(512, 3, 5.0, "USD", 2_000_000L))
            assertEquals(1_000_000L, dao.loadFirstPaymentAt())
        }
    }

    @Test
    fun thePeriodButtonsSayWhatTheyPick() {
        val (graphs, binding) = openGraphs()
        assertEquals(listOf("Today", "This week", "This month", "This year", "All time"),
            listOf(binding.dateRangeText, binding.tvDaily, binding.tvWeekly, binding.tvMonthly, binding.tvYearly).map { it.text.toString() })
        val format = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
        fun pick(label: String, first: Calendar.() -> Unit, last: Calendar.() -> Unit) {
            val button = listOf(binding.dateRangeText, binding.tvDaily, binding.tvWeekly, binding.tvMonthly, binding.tvYearly)
                .single { it.text.toString() == label }
            AppDriver.touch(button)
            assertTrue(AppDriver.runUntil { button.isSelected })
            assertEquals(format.format(Calendar.getInstance().apply(first).time), graphs.viewModel.startDateLive.value)
            assertEquals(format.format(Calendar.getInstance().apply(last).time), graphs.viewModel.endDateLive.value)
        }
        pick("This month", { set(Calendar.DAY_OF_MONTH, 1) }, { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) })
        pick("This year", { set(Calendar.DAY_OF_YEAR, 1) }, { set(Calendar.DAY_OF_YEAR, getActualMaximum(Calendar.DAY_OF_YEAR)) })
    }

    /** Where weeks start on Monday, "This week" runs from that Monday to the Sunday after it. */
    @Test
    fun thisWeekEndsOnSundayWhereWeeksStartOnMonday() {
        val (graphs, binding) = openGraphs()
        val week = listOf(binding.dateRangeText, binding.tvDaily, binding.tvWeekly, binding.tvMonthly, binding.tvYearly)
            .single { it.text.toString() == "This week" }
        // The screen is up (its start set the app's language as the default locale); the week is
        // picked where the default locale starts weeks on Monday.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.UK)
        try {
            AppDriver.touch(week)
            assertTrue(AppDriver.runUntil { week.isSelected })
        } finally {
            Locale.setDefault(locale)
        }
        val format = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
        val monday = Calendar.getInstance(Locale.UK).apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
        assertEquals(format.format(monday.time), graphs.viewModel.startDateLive.value)
        assertEquals(format.format(monday.apply { add(Calendar.DATE, 6) }.time), graphs.viewModel.endDateLive.value)
    }

    /** Signed in, Earnings from the drawer: its graphs tab once shown, and that tab's binding. */
    private fun openGraphs(): Pair<EarningGraphsFragment, app.ui.binding.ReportChartsBinding> {
        DashboardDriver.signIn()
        val earnings = DashboardDriver.openFromDrawer<EarningsSearchFragment>(3)
        val graphs = (earnings.binding.viewPager.adapter as TabPagerAdapter).getItem(0) as EarningGraphsFragment
        assertTrue(AppDriver.runUntil { graphs.view != null })
        return graphs to graphs.binding as app.ui.binding.ReportChartsBinding
    }

    /** The tabs' pager slides to [page] as the screen's frames draw it (its scroller runs on them). */
    private fun pagerScrolledTo(earnings: EarningsSearchFragment, page: Int) {
        val pager = earnings.binding.viewPager
        assertTrue(AppDriver.runUntil { pager.computeScroll(); pager.currentItem == page && pager.scrollX == page * pager.width })
    }

    /**
     * A custom start date picked on the list page clears the range marked on both pages: on the graphs page "Today"
     * is then unmarked, and a tap on it picks today again.
     */
    @Test
    fun todayCanBePickedOnTheGraphsAfterACustomDateOnTheList() {
        DashboardDriver.signIn()
        val earnings = DashboardDriver.openFromDrawer<EarningsSearchFragment>(3)
        val graphs = (earnings.binding.viewPager.adapter as TabPagerAdapter).getItem(0) as EarningGraphsFragment
        assertTrue(AppDriver.runUntil { graphs.view != null })
        val format = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
        val today = format.format(java.util.Date())
        assertTrue(AppDriver.tap(earnings.getString(field.service.schedule.management.software.R.string.title_earning_list)))
        pagerScrolledTo(earnings, 1)
        val list = (earnings.binding.viewPager.adapter as TabPagerAdapter).getItem(1) as app.earning.graphs.EarningListener
        // The list page's start date, tapped: its picker's answer handed to its listener as the picker returns it.
        AppDriver.touch((list.binding as app.ui.binding.EarningListBinding).tvFilterCustom)
        val first = Calendar.getInstance().apply { add(Calendar.MONTH, -6) }
        pickDate(first)
        assertEquals(format.format(first.time), graphs.viewModel.startDateLive.value)
        assertTrue(AppDriver.tap(earnings.getString(field.service.schedule.management.software.R.string.title_earning_graphs)))
        pagerScrolledTo(earnings, 0)
        val binding = graphs.binding as app.ui.binding.ReportChartsBinding
        assertTrue(AppDriver.runUntil { !binding.dateRangeText.isSelected })
        // (both pages show "Today": the graphs page's, on screen)
        AppDriver.touch(binding.dateRangeText)
        assertTrue(AppDriver.runUntil { binding.dateRangeText.isSelected })
        assertEquals(today, graphs.viewModel.startDateLive.value)
        assertEquals(today, graphs.viewModel.endDateLive.value)
        val listToday = ArrayList<View>().also { list.requireView().findViewsWithText(it, "Today", View.FIND_VIEWS_WITH_TEXT) }.single()
        assertTrue(AppDriver.runUntil { listToday.isSelected })
        // And the other way: a custom start date on the graphs page unmarks the list page's Today.
        AppDriver.touch(binding.tvStartDate)
        pickDate(first)
        assertTrue(AppDriver.runUntil { !listToday.isSelected && !binding.dateRangeText.isSelected })
    }

    /** The date picker shown last, answered with [day] as it returns its pick to its listener. */
    private fun pickDate(day: Calendar) {
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        shadowOf(picker).onDateSetListenerCallback.onDateSet(picker.datePicker, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.dismiss()
        AppDriver.settle(300)
    }
}
