/*
 * Holds the state of a job-creation form: the schedule, branch, customer, property, staff, line
 * items, discount and tax, published to the UI as LiveData. Job settings are parsed from a JSON
 * preference when the model is built, and reloadCustomerSetting parses them again. Totals run
 * through one chain: sumLineItemAmounts gives the raw sum, applyAmountInput applies the discount,
 * updateTaxBreakdown adds or splits out tax, and getValidationError decides saveEnabledLive. The
 * tax choices come from buildTaxAmounts, which filters taxBeans by the selected branch. init
 * replaces the global DateUtils date format, and onCleared sets it back.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.job.model.UtilityModel
import app.model2.JobCountByDayModel
import app.staff.model.StaffHeaderBean
import app.util2.AppUtils
import app.util2.DateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.CustomerSetting
import com.velrevo.model.Reason
import com.velrevo.model.User
import app.extensions.Analytics
import app.extensions.monthRange
import app.extensions.toEpochMillis
import app.extensions.toLocalDate
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.models.TaxAmountBean
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.TaxBean
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.jobForm.model.JobFormListBean
import field.service.schedule.management.software.services.models.CategoryWithServiceCount
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth
import java.util.Calendar

/**
 * LiveData is written with .value throughout, so the methods that set it must run on the main
 * thread.
 */
class CreateJobViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Start of the chosen day in millis, set by setPreferredDateTime. It is 0 until that runs.
     */
    @JvmField var selectedDateMillis: Long = 0
    var timeMillis: Long = 0
    /**
     * Start and end of the job time, both written together by setPreferredDateTime.
     */
    @JvmField var selectedTimeMillis: Long = 0
    @JvmField var endTimeMillis: Long = 0
    /**
     * When true, applyAmountInput reads discountInputLive as a flat amount; when false, as a
     * percentage. resetAmounts sets it back to false.
     */
    var percentMode: Boolean = false
    var fixedTime: Boolean = false
    var isChanged = false
    var note: String? = null
    var serviceCount = 0
    /**
     * With 0 and a configured jobDuration, the end time is the start plus that duration; otherwise
     * it is the start plus one hour. getValidationError skips the staff check when it is 1.
     */
    var scheduleMode = 0
    var unusedAmount: BigDecimal? = null
    var taxTotal: BigDecimal? = null
    var unusedCount = 0
    var selectedLineIndex = -1
    var pendingSelection: Any? = null

    val servicesCountLive by lazy { MutableLiveData<Int>() }
    /**
     * Written by refreshTotals: true exactly when getValidationError returns -1.
     */
    val saveEnabledLive by lazy { MutableLiveData<Boolean>() }
    /** Set once the user confirmed saving the job in the leave-screen prompt (CreateJobLeaveResultHandler). */
    val isConfirmed by lazy { MutableLiveData<Boolean>() }

    val companyBranches = ArrayList<CompanyBranchesBean>()

    /**
     * Selected branch. buildTaxAmounts filters taxes by its id, and monthlyServices passes its id,
     * or 0 when none is selected.
     */
    val branchLive by lazy { MutableLiveData<CompanyBranchesBean>() }
    var selectedIndex = -1
    /**
     * Only checked in validation: -1 with schedule type 1 and maxLines above 0 makes an end date
     * required.
     */
    var scheduleIndex = -1
    /**
     * Read once at construction. Its role ("individual", "staff") changes tax filtering, the staff
     * requirement and the monthlyServices query.
     */
    var user: User? = loadUser()

    val customerLive by lazy { MutableLiveData<CustomerEntity>() }

    val extraLive by lazy { MutableLiveData<Any>() }

    /**
     * -1 means no category, which fails validation with msg_select_category.
     */
    var selectedCategoryId = -1

    val staffListLive by lazy { MutableLiveData<List<StaffHeaderBean>>() }

    val subtotalLive by lazy { MutableLiveData<String>() }

    val preferredDateLive by lazy { MutableLiveData<String>() }
    val endDateLive by lazy { MutableLiveData<String>() }
    val preferredTimeLive by lazy { MutableLiveData<String>() }
    val jobEndTimeLive by lazy { MutableLiveData<String>() }

    val priorityLive by lazy { MutableLiveData<String>() }
    val customerNameLive by lazy { MutableLiveData<String>() }

    val customerPhoneLive by lazy { MutableLiveData<String>() }

    val subtotalAmountLive by lazy { MutableLiveData<String>() }
    val payableAmountLive by lazy { MutableLiveData<String>() }
    val discountPercentLive by lazy { MutableLiveData<String>() }
    val discountInputLive by lazy { MutableLiveData<String>() }
    val amountEditableLive by lazy { MutableLiveData<Boolean>() }
    /**
     * When true, the percentage discount is taken from the tax-free gross; when false, from the
     * gross plus tax. resetAmounts restores true.
     */
    var inclusiveTax: Boolean = true
    /**
     * One entry per eligible tax, rebuilt by buildTaxAmounts with amount "0". updateTaxBreakdown
     * writes the computed amount into the entry whose tax id matches taxAmountLive.
     */
    val taxAmounts = ArrayList<TaxAmountBean>()

    val taxBeans = ArrayList<TaxBean>()

    val referenceNoLive by lazy { MutableLiveData<String>() }

    /**
     * Only used by the end-date check in getValidationError, which needs it to be above 0.
     */
    var maxLines = 4

    val noteLive by lazy { MutableLiveData<String>() }

    /**
     * Entries may be null. A null entry adds 0 to the sum, and validation rejects it with the
     * product-name message because its serviceType is not 0.
     */
    val lineItems by lazy { ArrayList<UtilityModel?>() }

    /**
     * The selected tax. While it is null, refreshTotals and resetAmounts skip updateTaxBreakdown.
     */
    val taxAmountLive by lazy { MutableLiveData<TaxAmountBean>() }

    val propertyLive by lazy { MutableLiveData<PropertyWithTaxBean>() }

    val categories = ArrayList<CategoryWithServiceCount>()

    val busyLive by lazy { MutableLiveData<Boolean>() }
    val hasTaxLive by lazy { MutableLiveData<Boolean>() }

    /**
     * Every read below is null-safe, so missing settings fall back to the defaults written at each
     * use.
     */
    @JvmField var customerSetting: CustomerSetting? = readCustomerSetting()

    val unusedList = ArrayList<Reason>()
    var lastDiscount = -1.0
    /**
     * Ordered and free of duplicates. setPreferredDateTime replaces its contents with the one
     * chosen day, and validation needs it non-empty when time slots are off and the schedule type
     * is 0.
     */
    val selectedDates by lazy { LinkedHashSet<LocalDate>() }
    val jobCounts = ArrayList<JobCountByDayModel>()

    val unusedLive by lazy { MutableLiveData<Any>() }
    val discountEditableLive by lazy { MutableLiveData<Boolean>() }
    /**
     * 0 by default. Type 1 requires a preferred date and, under the scheduleIndex rule, an end
     * date.
     */
    val scheduleTypeLive by lazy { MutableLiveData<Int>() }
    /**
     * Mirror selectedTimeMillis and endTimeMillis after each setPreferredDateTime call.
     */
    val startMillisLive by lazy { MutableLiveData<Long>() }
    val endMillisLive by lazy { MutableLiveData<Long>() }
    val jobForms = ArrayList<JobFormListBean>()
    val hasFormsLiveData by lazy { MutableLiveData<Boolean>() }
    val formsEnabled by lazy { MutableLiveData<Boolean>() }
    /** Where the user is when saving the job (LocationCompleteListener), when a fix was had. */
    @JvmField var latitude: java.math.BigDecimal? = null
    @JvmField var longitude: java.math.BigDecimal? = null
    val customerReqLive by lazy { MutableLiveData<Boolean>() }
    val taxSwitchLive by lazy { MutableLiveData<Boolean>() }
    /**
     * When false, validation requires dates, start and end times, and staff for non-individual
     * users.
     */
    val timeSlotLive by lazy { MutableLiveData<Boolean>() }
    val hasDiscountLive by lazy { MutableLiveData<Boolean>() }
    val taxEnabledLive by lazy { MutableLiveData<Boolean>() }
    /** A string resource to show (CreateJobObserver shows it in a snackbar; -1 means none). */
    val errorMessage by lazy { MutableLiveData<Int>() }
    /** Set when a message of [errorMessage] is being shown. */
    val showMessage by lazy { MutableLiveData<Boolean>() }
    /** The job length of the settings in minutes, -1 when none is set (as in setPreferredDateTime). */
    val selectedDuration: Int get() = customerSetting?.jobSetting?.jobDuration ?: -1
    /** Set when an end date is picked while the settings give no job length (JobDateListener). */
    val noDurationSelected by lazy { MutableLiveData<Boolean>() }

    /**
     * Seeds every field the form shows. isTimeSlotOff and scheduleType are not read here; they
     * take effect only through reloadCustomerSetting.
     */
    init {
        taxEnabledLive.value = customerSetting?.jobSetting?.taxEnabled ?: false
        // True when the settings carry a non-blank priority.
        hasDiscountLive.value = !customerSetting?.jobSetting?.priority.isNullOrBlank()
        timeSlotLive.value = true
        scheduleTypeLive.value = 0
        customerReqLive.value = false; taxSwitchLive.value = false
        subtotalAmountLive.value = AppUtils.formatPrice(0.0)
        payableAmountLive.value = AppUtils.formatPrice(0.0)
        amountEditableLive.value = false
        discountPercentLive.value = ""
        customerNameLive.value = user?.name
        customerPhoneLive.value = Analytics.formatPhone(user?.profile?.phone)
        saveEnabledLive.value = false
        priorityLive.value = customerSetting?.jobSetting?.priority.priorityOrLow()
        hasTaxLive.value = false
        // Categories load asynchronously and stay empty until the coroutine finishes. Clearing
        // first keeps a repeated load from adding duplicates.
        viewModelScope.launch {
            categories.clear()
            categories.addAll(MyBaseApp.instance.lHelper.getCategoriesWithServiceCount())
        }
        // Changes the format for every DateUtils user in the process until onCleared runs.
        DateUtils.setDateFormat("EEE, MMM dd, yyyy")
    }

    /**
     * Blank or null becomes "Low": " " gives "Low", and "High" stays "High".
     */
    private fun String?.priorityOrLow() = if (isNullOrBlank()) "Low" else this

    fun reloadCustomerSetting() {
        customerSetting = readCustomerSetting()
        taxEnabledLive.value = customerSetting?.jobSetting?.taxEnabled ?: false
        hasDiscountLive.value = !customerSetting?.jobSetting?.priority.isNullOrBlank()
        // Compared with false, so missing settings (null) turn time slots off as well.
        timeSlotLive.value = customerSetting?.jobSetting?.isTimeSlotOff == false
        priorityLive.value = customerSetting?.jobSetting?.priority.priorityOrLow()
        scheduleTypeLive.value = customerSetting?.jobSetting?.scheduleType ?: 0
    }

    /**
     * A dateMillis or timeValue of 0 or less means "use today" or "use now". Either way, the end
     * time is derived from the start and published together with it.
     */
    fun setPreferredDateTime(dateMillis: Long, timeValue: Long) {
        if (dateMillis > 0) {
            selectedDateMillis = dateMillis;
            selectedDates.clear()
            // If the conversion yields null, selectedDates stays empty and validation can still
            // ask for dates.
            selectedDateMillis.toLocalDate()?.let(selectedDates::add)
            preferredDateLive.value = DateUtils.format(dateMillis, DateUtils.DATE_FORMAT)
        } else Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0); clear(Calendar.MINUTE); clear(Calendar.SECOND); clear(Calendar.MILLISECOND)
            // The calendar has been moved to the start of today, so the day is today's local
            // midnight.
            selectedDateMillis = timeInMillis
            if (selectedDateMillis > 0) {
                selectedDates.clear()
                selectedDateMillis.toLocalDate()?.let(selectedDates::add)
            }
            preferredDateLive.value = DateUtils.format(timeInMillis, DateUtils.DATE_FORMAT)
        }
        // -1 means no slot length is configured
        val slotMinutes = customerSetting?.jobSetting?.jobDuration ?: -1
        if (timeValue > 0) {
            preferredTimeLive.value = DateUtils.format(timeValue, DateUtils.TIME_FORMAT); selectedTimeMillis = timeValue
            endTimeMillis = Calendar.getInstance().apply {
                timeInMillis = timeValue
                // For example, a 10:00 start with jobDuration 90 and scheduleMode 0 ends at 11:30;
                // with scheduleMode 1 it ends at 11:00.
                if (scheduleMode == 0 && slotMinutes != -1) add(Calendar.MINUTE, slotMinutes)
                else add(Calendar.HOUR_OF_DAY, 1)
                // Adds one day only when the end lands before the start. add() already carries
                // past midnight, so 23:30 plus 60 minutes gives 00:30 of the next day without this
                // step.
                if (timeInMillis < selectedTimeMillis) add(Calendar.DAY_OF_MONTH, 1)
                jobEndTimeLive.value = DateUtils.format(timeInMillis, DateUtils.TIME_FORMAT)
            }.timeInMillis
        } else {
            // With no time given, the current moment is used unrounded as the start.
            endTimeMillis = Calendar.getInstance().apply {
                preferredTimeLive.value = DateUtils.format(timeInMillis, DateUtils.TIME_FORMAT); selectedTimeMillis = timeInMillis
                if (scheduleMode == 0 && slotMinutes != -1) add(Calendar.MINUTE, slotMinutes)
                else add(Calendar.HOUR_OF_DAY, 1)
                jobEndTimeLive.value = DateUtils.format(timeInMillis, DateUtils.TIME_FORMAT)
            }.timeInMillis
        }
        startMillisLive.value = selectedTimeMillis
        endMillisLive.value = endTimeMillis
    }

    /**
     * Returns false and leaves the payable amount unchanged when the input is rejected. Otherwise
     * it writes payableAmountLive and returns true. The raw sum comes from quantity × unitPrice,
     * while the embedded tax comes from each taxable line's totalPrice.
     */
    fun applyAmountInput(): Boolean {
        val baseTotal: Double = sumLineItemAmounts()

        //Deduct If Tax is Included in Amount.
        var taxInAmount = 0.0
        if (taxAmountLive.value != null) {
            val gson = Gson()
            // The JSON round trip makes fresh objects, so rewriting totalPrice below never changes
            // lineItems.
            val items = gson.fromJson<List<UtilityModel?>>(gson.toJson(lineItems.filter { it?.taxable == true }), TypeToken.getParameterized(MutableList::class.java, UtilityModel::class.java).type)
            val isInclusive = taxAmountLive.value?.taxBean?.taxFormat?.equals("inclusive", true) == true
            // The rate applies only to an inclusive tax with a value; otherwise perc is 0 and each
            // extracted amount is 0.
            val perc = if (isInclusive && taxAmountLive.value?.taxBean?.`value` != null) taxAmountLive.value?.taxBean?.`value` ?: 0.0 else 0.0
            for (i in items) {
                // Extracts the tax already inside a price: 112 at 12% gives 112 / 112 × 12 = 12,
                // leaving 100.
                val amount = (i?.totalPrice?.toDouble() ?: 0.0) / (100 + perc) * perc
                i?.totalPrice = AppUtils.formatPrice(i?.totalPrice?.toDouble()?.minus(amount))
                taxInAmount += amount
            }
        }

        val gross = baseTotal - taxInAmount
        return if (percentMode) {
            // In this branch the input is a flat amount. Empty input, a lone "." and values of zero
            // or less are rejected, as is any amount above the tax-free gross.
            if (discountInputLive.value?.trim().isNullOrEmpty() || discountInputLive.value == ".") return false
            if (discountInputLive.value?.toDouble() ?: 0.0 <= 0.0) return false
            if (discountInputLive.value?.toDouble() ?: 0.0 > gross) return false
            // For example, gross 100, input 20 and embedded tax 12 give a payable of 100 − 20 + 12
            // = 92.
            val netWithoutTax = gross - (discountInputLive.value?.toDouble() ?: 0.0)
            payableAmountLive.value = AppUtils.formatPrice(netWithoutTax + taxInAmount)
            true
        } else {
            // A percentage is taken from discountInputLive only when discountPercentLive is empty.
            // Otherwise discountPercentLive is used, and a lone "." counts as 0, which
            // the range check then rejects.
            val pct = if (discountPercentLive.value.isNullOrEmpty() && discountInputLive.value?.isNotEmpty() == true && discountInputLive.value != ".") {
                discountInputLive.value?.toDouble() ?: 1.0
            } else if (discountPercentLive.value?.isNotEmpty() != true || discountPercentLive.value == ".") {
                0.0
            } else {
                discountPercentLive.value?.toDouble() ?: 1.0
            }
            // Accepts 0 < pct ≤ 100. NaN fails both comparisons and is rejected.
            if (!(pct > 0.0) || !(pct <= 100.0)) return false
            // When inclusiveTax is false, the base also includes the embedded tax and, for an
            // exclusive tax, its stored amount.
            val base = if (inclusiveTax) gross else gross + taxInAmount + (if (taxAmountLive.value?.taxBean?.taxFormat == "exclusive") taxAmountLive.value?.amount?.toDouble() ?: 0.0 else 0.0)
            // For example, 10% of a gross of 100 with embedded tax 12 gives a discount of 10 and a
            // payable of 100 − 10 + 12 = 102.
            val discountValue = pct * base / 100
            // The percentage is replaced by its money value, so later readers of discountInputLive
            // see an amount.
            discountInputLive.value = AppUtils.formatPrice(discountValue)
            payableAmountLive.value = AppUtils.formatPrice(base - discountValue + taxInAmount)
            true
        }
    }

    /**
     * Recomputes the subtotal, the payable amount and the amount of the selected tax. It must run
     * after lineItems and the discount fields are current.
     */
    fun updateTaxBreakdown() {
        val base = sumLineItemAmounts()
        subtotalAmountLive.value = AppUtils.formatPrice(base)
        val discountRaw = discountInputLive.value
        // The discount is subtracted here only when inclusiveTax is true; otherwise it is applied
        // at the end of this method.
        payableAmountLive.value = AppUtils.formatPrice(discountRaw?.takeIf { it.isNotEmpty() && inclusiveTax }?.let { base - it.toDouble() } ?: base)
        val gson = Gson()
        val lines = gson.fromJson<List<UtilityModel?>>(gson.toJson(lineItems), TypeToken.getParameterized(MutableList::class.java, UtilityModel::class.java).type)
        val taxPct = taxAmountLive.value?.taxBean?.takeIf { it.taxFormat.equals("inclusive", true) && it.`value` != null }?.`value` ?: 0.0
        var inclusiveTaxTotal = 0.0
        for (item in lines) {
            val amount = (item?.totalPrice?.toDouble() ?: 0.0) / (100 + taxPct) * taxPct
            item?.totalPrice = AppUtils.formatPrice(item?.totalPrice?.toDouble()?.minus(amount))
            inclusiveTaxTotal += amount
        }
        // Re-runs the discount against the tax-free gross; this overwrites the payable amount set
        // above.
        if (amountEditableLive.value == true && taxPct > 0.0) applyAmountInput()
        // The shown subtotal excludes embedded tax: 112 at 12% inclusive shows 100.
        subtotalAmountLive.value = AppUtils.formatPrice(subtotalAmountLive.value?.toDouble()?.minus(inclusiveTaxTotal))
        val adjustedBase = base - inclusiveTaxTotal
        val selectedId = taxAmountLive.value?.taxBean?.id
        // If the selected tax is not in taxAmounts (for example, filtered out by branch), no
        // amount is written and hasTaxLive keeps its value.
        val tax = taxAmounts.firstOrNull { it.taxBean?.id == selectedId }
        if (tax != null) {
            if (tax.taxBean?.taxFormat.equals("exclusive", true)) {
                val totalTax = lines.sumOf { line ->
                    val lineBase = (line?.totalPrice?.toDouble() ?: 0.0).let { if (amountEditableLive.value == true && inclusiveTax) it - if (!percentMode) (if (discountPercentLive.value.isNullOrEmpty()) discountInputLive.value?.toDouble() ?: 1.0 else discountPercentLive.value?.toDouble() ?: 1.0) * it / 100 else it * (discountInputLive.value?.toDouble() ?: 0.0) / adjustedBase else it }
                    lineBase * (tax.taxBean?.`value` ?: 0.0) / 100
                }
                tax.amount = AppUtils.formatPrice(totalTax)
                // Exclusive tax is added on top of the payable amount computed so far.
                payableAmountLive.value = AppUtils.formatPrice((payableAmountLive.value?.toDouble() ?: 0.0) + totalTax)
            } else {
                // For the inclusive tax itself, this equals inclusiveTaxTotal: 12 × 12 / 12 = 12.
                tax.amount = AppUtils.formatPrice((tax.taxBean?.`value` ?: 0.0) * inclusiveTaxTotal / taxPct)
            }
            taxAmountLive.value = tax
            // True only when there is at least one line.
            hasTaxLive.value = lines.isNotEmpty()
        }
        // Here the discount is taken from the total with tax. For example, 10% of a net-with-tax
        // of 110 gives 11.00 and a payable of 99.00.
        if (amountEditableLive.value == true && !inclusiveTax) {
            val netWithTax = adjustedBase + (taxAmountLive.value?.amount?.toDouble() ?: 0.0)
            if (!percentMode) {
                val percentage = if (discountPercentLive.value.isNullOrEmpty()) discountInputLive.value?.toDouble() ?: 1.0 else discountPercentLive.value?.toDouble() ?: 1.0
                discountInputLive.value = AppUtils.formatPrice(percentage * netWithTax / 100)
            }
            if (discountInputLive.value?.isNotEmpty() == true) payableAmountLive.value = AppUtils.formatPrice(netWithTax - (discountInputLive.value?.toDouble() ?: 0.0))
        }
    }

    /**
     * Rebuilds taxAmounts from taxBeans against the current branchLive and user role, so set the
     * branch before calling.
     */
    fun buildTaxAmounts() {
        taxAmounts.clear()
        for (tax in taxBeans) {
            // Individual users get every tax. Other users get only the taxes whose branchId
            // matches the selected branch, or every tax while no branch is chosen (a company with
            // one branch picks none; getTaxesByBranch(0) matches every branch, as on the customer form).
            val taxAmount = if (user?.role?.equals("individual", true) == true) {
                TaxAmountBean().apply { amount = "0"; taxBean = tax }
            } else if (branchLive.value == null || tax.branchId == branchLive.value?.id) TaxAmountBean().apply { amount = "0"; taxBean = tax }
            else continue
            taxAmounts.add(taxAmount)
        }
    }

    /**
     * Restores the global date format from the user, or "MMM dd,yyyy" when the user has none.
     */
    override fun onCleared() {
        DateUtils.setDateFormat(user?.dateFormat ?: "MMM dd,yyyy")
        super.onCleared()
    }

    /**
     * Parses the settings stored under "job_customer_setting".
     */
    private fun readCustomerSetting(): CustomerSetting? = Gson().fromJson(preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)

    fun sumLineItemAmounts(): Double = lineItems.sumOf { item ->
        val q = item?.quantity
        val p = item?.unitPrice
        // A quantity or price that is blank or only "." adds 0 to the sum, and a NaN product
        // also counts as 0. Commas are stripped from the quantity only.
        if (q.isNullOrBlank() || p.isNullOrBlank() || q == "." || p == ".") 0.0
        else {
            // For example, "1,000" × "2.5" gives 2500.0. A comma in unitPrice, or other
            // non-numeric text, throws NumberFormatException.
            val quantity = q.replace(",", "")
            (quantity.toDouble() * p.toDouble()).let { if (it.isNaN()) 0.0 else it }
        }
    }

    /**
     * Each read runs a new DAO query and returns a new LiveData. The range runs from the first day
     * of r.first to the last day of r.second, and only staff users pass their own branchId as the
     * last argument.
     */
    val monthlyServices: LiveData<List<JobCountByDayModel>>?
        get() {
            val ym = YearMonth.now()
            val r = ym.monthRange()
            return MyBaseApp.instance.lHelper.scheduleDao.observeJobCountByDay(branchLive.value?.id ?: 0, r.first.atDay(1).toEpochMillis(), r.second.atEndOfMonth().toEpochMillis(), if (user?.role?.equals("staff", true) == true) user?.branchId ?: 0 else 0)
        }

    fun loadServicesCount() {
        // Runs asynchronously: serviceCount is 0 when no category matches and changes after this
        // call returns.
        viewModelScope.launch { serviceCount = MyBaseApp.instance.lHelper.getCategoriesWithServiceCount().firstOrNull { it.categoryId == selectedCategoryId }?.servicesCount ?: 0 }
    }

    /**
     * Resets subtotal and payable to the raw sum, re-applies the discount, then tax, then
     * re-checks validation. Returns the raw sum.
     */
    fun refreshTotals(): Double {
        val total = sumLineItemAmounts()
        subtotalAmountLive.value = AppUtils.formatPrice(total)
        payableAmountLive.value = AppUtils.formatPrice(total)
        if (amountEditableLive.value == true) {
            // A discount above the total clears all discount state: "150" against a total of 100
            // calls resetAmounts.
            if (discountInputLive.value?.isNotEmpty() == true && (discountInputLive.value?.toDouble() ?: 0.0) > total) resetAmounts() else applyAmountInput()
        }
        if (taxAmountLive.value != null) updateTaxBreakdown()
        saveEnabledLive.value = getValidationError() == -1
        return total
    }

    /**
     * Returns discount and tax-mode fields to their defaults, then reapplies tax when one is
     * selected.
     */
    fun resetAmounts() {
        val total = AppUtils.formatPrice(sumLineItemAmounts())
        subtotalAmountLive.value = total
        payableAmountLive.value = total
        discountInputLive.value = ""
        amountEditableLive.value = false
        lastDiscount = -1.0
        inclusiveTax = true
        percentMode = false
        isChanged = false
        percentMode = false
        discountPercentLive.value = ""
        if (taxAmountLive.value != null) updateTaxBreakdown()
    }

    /**
     * Index 0–7 gives the formatted values 5, 10, 15, 100, 200, 300, 400 and 500; any other index
     * gives "".
     */
    fun percentLabel(index: Int) = when (index) {
        0 -> AppUtils.formatPrice(5.0)
        1 -> AppUtils.formatPrice(10.0)
        2 -> AppUtils.formatPrice(15.0)
        3 -> AppUtils.formatPrice(100.0)
        4 -> AppUtils.formatPrice(200.0)
        5 -> AppUtils.formatPrice(300.0)
        6 -> AppUtils.formatPrice(400.0)
        7 -> AppUtils.formatPrice(500.0)
        else -> ""
    }

    /** Drops what belongs to the previously selected branch: customer, property, staff and taxes. */
    fun clearBranchData() {
        customerLive.value = null
        propertyLive.value = null
        staffListLive.value = emptyList()
        taxAmountLive.value = null
        // taxAmountLive is cleared first, so no previously selected tax stays attached after the
        // rebuild.
        buildTaxAmounts()
    }

    fun loadStaff(staffIds: List<Int>) {
        // Replaces the staff list asynchronously with the headers loaded for the given ids.
        viewModelScope.launch { staffListLive.value = MyBaseApp.instance.lHelper.scheduleDao.loadStaffHeaders(staffIds) }
    }

    /**
     * The reverse of percentLabel, returned as a Double. Matching is exact, so 5.0001 or null
     * gives -1.0.
     */
    fun percentIndex(percent: Double?) = when (percent) {
        5.0 -> 0; 10.0 -> 1; 15.0 -> 2; 100.0 -> 3; 200.0 -> 4; 300.0 -> 5; 400.0 -> 6; 500.0 -> 7; else -> -1
    }.toDouble()

    /**
     * Returns the string resource of the first failed check, or -1 when the form is complete.
     * Schedule, customer, property, category and staff checks take precedence over line errors.
     */
    fun getValidationError(): Int {
        var linesError = -1
        // Scans lines in order and stops at the first failing line.
        for (u in lineItems) {
            val q = u?.quantity?.replace(",", "")
            linesError = when {
                u?.name.isNullOrBlank() -> if (u?.serviceType == 0) R.string.msg_sub_service_name else R.string.msg_product_name
                q.isNullOrBlank() || q == "." -> R.string.msg_material_qty
                // A non-numeric quantity such as "1.2.3" throws NumberFormatException here instead
                // of returning a message.
                q.toDouble() <= 0.0 -> R.string.msg_qty_invalid
                customerSetting?.jobSetting?.amountOptional != true && u?.unitPrice.isNullOrBlank() -> R.string.msg_unit_amount
                // A lone "." is rejected even when amounts are optional.
                u?.unitPrice == "." -> R.string.msg_unit_amount
                customerSetting?.jobSetting?.amountOptional != true && (u?.unitPrice?.toDouble() ?: 0.0) <= 0.0 -> R.string.msg_unit_amount_invalid
                customerSetting?.jobSetting?.amountOptional != true && u?.totalPrice.isNullOrBlank() -> R.string.msg_total_amount
                u?.totalPrice == "." -> R.string.msg_total_amount
                customerSetting?.jobSetting?.amountOptional != true && (u?.totalPrice?.toDouble() ?: 0.0) <= 0.0 -> R.string.msg_total_amount_invalid
                else -> -1
            }
            if (linesError != -1) break
        }
        return when {
            scheduleTypeLive.value == 1 && preferredDateLive.value.isNullOrBlank() -> R.string.msg_select_preffered_date
            timeSlotLive.value == false && scheduleTypeLive.value == 0 && selectedDates.isEmpty() -> R.string.msg_select_preffered_dates
            timeSlotLive.value == false && preferredTimeLive.value.isNullOrBlank() -> R.string.msg_select_preffered_time
            timeSlotLive.value == false && jobEndTimeLive.value.isNullOrBlank() -> R.string.msg_select_job_end_time
            customerLive.value == null -> R.string.msg_select_customer
            propertyLive.value == null -> R.string.msg_select_property_address
            scheduleTypeLive.value == 1 && scheduleIndex == -1 && maxLines > 0 && endDateLive.value.isNullOrBlank() -> R.string.msg_end_date
            selectedCategoryId == -1 -> R.string.msg_select_category
            timeSlotLive.value == false && (user?.role?.equals("individual", true) != true) && scheduleMode != 1 && staffListLive.value.isNullOrEmpty() -> R.string.msg_select_field_staff
            linesError != -1 -> linesError
            // Unless line items are optional, at least one is needed. Unless amounts are optional
            // as well, the payable amount must be above 0.
            customerSetting?.jobSetting?.lineItemsOptional != true && lineItems.size <= 0 -> R.string.msg_add_line_item
            customerSetting?.jobSetting?.lineItemsOptional != true && customerSetting?.jobSetting?.amountOptional != true && (payableAmountLive.value?.toDouble() ?: 0.0) <= 0.0 -> R.string.msg_payable_amount_invalid
            else -> -1
        }
    }
}
