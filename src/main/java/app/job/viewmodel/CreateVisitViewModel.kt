package app.job.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.job.model.UtilityModel
import app.staff.model.StaffHeaderBean
import app.util2.AppUtils
import app.util2.DateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.CustomerSetting
import com.velrevo.model.User
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.models.TaxAmountBean
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.jobForm.model.JobFormListBean
import field.service.schedule.management.software.services.models.CategoryWithServiceCount
import kotlinx.coroutines.launch
import java.math.BigDecimal

class CreateVisitViewModel(app: Application) :
    BaseViewModel(app) {
    /**
     * JvmName renames the JVM getter generated for this delegated property so it does not clash
     * with the explicit getSubtotalLive() function of the same signature; the other renamed fields
     * follow the same pattern.
     */
    @get:JvmName("subtotalLiveDelegate") private val subtotalLive by lazy { MutableLiveData<String>() }
    @get:JvmName("discountAmountLiveDelegate") private val discountAmountLive by lazy { MutableLiveData<String>() }
    @get:JvmName("payableAmountLiveDelegate") private val payableAmountLive by lazy { MutableLiveData<String>() }
    @get:JvmName("discountPercentLiveDelegate") private val discountPercentLive by lazy { MutableLiveData<String>() }
    @get:JvmName("discountEnabledLiveDelegate") private val discountEnabledLive by lazy { MutableLiveData<Boolean>() }
    private val selectedStaffLive by lazy { MutableLiveData<String>() }
    @get:JvmName("preferredTimeLiveDelegate") private val preferredTimeLive by lazy { MutableLiveData<String>() }
    @get:JvmName("priorityLiveDelegate") private val priorityLive by lazy { MutableLiveData<String>() }
    @get:JvmName("currencyCodeLiveDelegate") private val currencyCodeLive by lazy { MutableLiveData<String>() }
    @get:JvmName("customerLiveDelegate") private val customerLive by lazy { MutableLiveData<CustomerEntity>() }
    @get:JvmName("jobWithCustomerLiveDelegate") private val jobWithCustomerLive by lazy { MutableLiveData<JobWithCustomerModel?>() }
    @get:JvmName("preferredDateLiveDelegate") private val preferredDateLive by lazy { MutableLiveData<String>() }
    private val dueDateLive by lazy { MutableLiveData<String>() }
    @get:JvmName("endTimeLiveDelegate") private val endTimeLive by lazy { MutableLiveData<String>() }
    @get:JvmName("canSubmitLiveDelegate") private val canSubmitLive by lazy { MutableLiveData<Boolean>() }
    @get:JvmName("saveEnabledLiveDelegate") private val saveEnabledLive by lazy { MutableLiveData<Boolean>() }
    private val paymentLive by lazy { MutableLiveData<String>() }
    @get:JvmName("pendingAmountLiveDelegate") private val pendingAmountLive by lazy { MutableLiveData<String>() }
    /**
     * A plain list, not LiveData: changing it notifies nobody, so callers must run
     * recalculateTotals afterwards to refresh the totals and the submit flag.
     */
    @get:JvmName("lineItemsDelegate") private val lineItems by lazy { ArrayList<UtilityModel?>() }
    val hasDescriptionLive by lazy { MutableLiveData<Boolean>() }
    @get:JvmName("jobNoteLiveDelegate") private val jobNoteLive by lazy { MutableLiveData<String>() }
    @get:JvmName("taxAmountLiveDelegate") private val taxAmountLive by lazy { MutableLiveData<TaxAmountBean?>() }
    @get:JvmName("propertyTaxLiveDelegate") private val propertyTaxLive by lazy { MutableLiveData<PropertyWithTaxBean?>() }
    @get:JvmName("staffLiveDelegate") private val staffLive by lazy { MutableLiveData<List<app.staff.model.StaffHeaderBean>>() }
    private val noRemainingTaxLive by lazy { MutableLiveData<Boolean>() }
    @get:JvmName("jobStatusLiveDelegate") private val jobStatusLive by lazy { MutableLiveData<Int>() }
    @get:JvmName("branchLiveDelegate") private val branchLive by lazy { MutableLiveData<CompanyBranchesBean>() }
    private val settingsLive by lazy { MutableLiveData<String>() }
    private val pendingLive by lazy { MutableLiveData<Any>() }

    val branches = ArrayList<CompanyBranchesBean>()
    /**
     * -1 means no category is chosen, which findValidationError rejects with msg_select_category.
     */
    var selectedCategoryId = -1
    /**
     * True takes the discount off the pre-tax base; false takes it off the amount with tax
     * included. Reset to true whenever recalculateTotals drops a discount that is too large.
     */
    var isDiscountBeforeTax = true

    var editingLineIndex = -1
    var pendingLineIndex = -1

    var selectedBranchIndex = -1
    val jobForms = ArrayList<JobFormListBean>()
    val customerSetting: CustomerSetting?

    val categories = ArrayList<CategoryWithServiceCount>()
    val taxAmounts = ArrayList<TaxAmountBean>()
    var totalAmount: BigDecimal? = null
    var balanceAmount: BigDecimal? = null
    var jobNote: String? = null
    var isEditMode = false
    var pendingCount = 0
    var selectedIndex: Int = 0
    /**
     * Selects the discount mode: true treats discountAmountLive as a fixed amount, false derives
     * the amount from a percentage, in both applyDiscountAmount and recalculateTaxes.
     */
    var isAmountEntered = false
    var isDiscountFixedFlag = false
    var lastSelectedIndex: Int = -1

    val selectedJobIds = ArrayList<Long>()
    var jobId: Long = 0
    var jobCreatedTime: Long = 0
    var startTime: Long = 0
    var endTime: Long = 0
    /** The day picked in the date dialog (local midnight) and the picked days, at most that one. */
    @JvmField var selectedDate: Long = 0
    @JvmField val dateMillisList = ArrayList<Long>()
    /** Ids of the staff the visit is assigned to when the only staff entry is the company itself. */
    var staffIds = ArrayList<Int>()
    var jobStatus: Int = 0
    /**
     * Read once at construction; it supplies the currency code, the account type checked in
     * validation and the date format restored in onCleared.
     */
    var currentUser: User? = loadUser()
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null
    var currencyId = -1
    @get:JvmName("messageLiveDelegate") private val messageLive by lazy { MutableLiveData<Int>() }
    private val messageShownLive by lazy { MutableLiveData<Boolean>() }
    fun getMessageLive(): MutableLiveData<Int> = messageLive
    fun getMessageShown(): MutableLiveData<Boolean> = messageShownLive


    init {
        val timeZone = java.util.TimeZone.getDefault()
        val id = timeZone.id
        // The setting may be missing, so every read of jobSetting uses safe calls and compares
        // with true or false; a null setting makes line items and amounts behave as required.
        customerSetting = Gson().fromJson(
            preferences.getString("job_customer_setting", ""),
            CustomerSetting::class.java
        )


        var booleanLive = false
        // The description flag turns on only when the job settings carry a non-blank priority.
        if (customerSetting?.jobSetting?.priority.isNullOrBlank().not()) {
            booleanLive = true
        }
        hasDescriptionLive.value = booleanLive

        subtotalLive.value = AppUtils.formatPrice(0.0)
        payableAmountLive.value = AppUtils.formatPrice(0.0)
        discountEnabledLive.value = false
        discountPercentLive.value = ""
        currencyCodeLive.value =
            currentUser?.currencyCode ?: getApplication<Application>().getString(R.string.lbl_currency_code_usd)
        canSubmitLive.value=false


        // Falls back to "Low" under the same blank check, so priorityLive always starts with a
        // value.
        priorityLive.value = if (customerSetting?.jobSetting?.priority.isNullOrBlank()) {
            "Low"
        } else {
            customerSetting?.jobSetting?.priority
        }

        noRemainingTaxLive.value = false

        // Categories load asynchronously, so the categories list may still be empty right after
        // construction.
        viewModelScope.launch {
            getCategories()
        }
        // Sets a process-wide format that DateUtils.format uses elsewhere; onCleared puts back the
        // user's own format.
        DateUtils.setDateFormat("EEE, MMM dd, yyyy")
    }

    /**
     * Returns -1 when the form is valid, otherwise the string resource id of the first error.
     */
    fun findValidationError(): Int {
        // Starts at -1, meaning valid. A line item error found in the loop below can still be
        // replaced by a schedule error further down.
        var error = -1
        // Only the first invalid line item is reported. Quantity, unit price and total must be above
        // zero; a lone "." (prices are kept formatted, "25.00") is rejected even when prices are auto-calculated.
        for (h in lineItems) {
            if (h?.name.isNullOrBlank()) {
                error = (if (h?.serviceType == 0) R.string.msg_sub_service_name else R.string.msg_product_name)
                break
            } else if (customerSetting?.jobSetting?.amountOptional != true && h?.quantity.isNullOrBlank()) {
                error = R.string.msg_material_qty
                break
            } else if (!h?.quantity.orEmpty().equals(".") && customerSetting?.jobSetting?.amountOptional != true && (h?.quantity?.toDouble()
                    ?: 0.0) <= 0
            ) {
                error = R.string.msg_qty_invalid
                break
            } else if (h?.quantity.orEmpty().equals(".")) {
                error = R.string.msg_material_qty
                break
            } else if (customerSetting?.jobSetting?.amountOptional != true && h?.unitPrice.isNullOrBlank()) {
                error = R.string.msg_unit_amount
                break
            } else if (!h?.unitPrice.orEmpty().equals(".") && customerSetting?.jobSetting?.amountOptional != true && (h?.unitPrice?.toDouble()
                    ?: 0.0) <= 0
            ) {
                error = R.string.msg_unit_amount_invalid
                break
            } else if (h?.unitPrice.orEmpty().equals(".")) {
                error = R.string.msg_unit_amount
                break
            } else if (customerSetting?.jobSetting?.amountOptional == false && h?.totalPrice.isNullOrBlank()) {
                error = R.string.msg_total_amount
                break
            } else if (h?.totalPrice.orEmpty()
                    .equals(".").not() && customerSetting?.jobSetting?.amountOptional != true && (h?.totalPrice?.toDouble()
                    ?: 0.0) <= 0
            ) {
                error = R.string.msg_total_amount_invalid
                break
            } else if (h?.totalPrice.orEmpty()
                    .equals(".")
            ) {
                error = R.string.msg_total_amount
                break
            }
        }
        val isIndividual = currentUser?.accountType?.equals(
            "individual",
            ignoreCase = true
        ) ?: false
        // The schedule checks run after the loop and take priority, so a missing date, time, end
        // time, category or staff is reported before any line item problem.
        if ( preferredDateLive.value.isNullOrBlank()) {
            error = R.string.msg_select_preffered_date
        } else if ( preferredTimeLive.value.isNullOrBlank()) {
            error = R.string.msg_select_preffered_time
        } else if (endTimeLive.value.isNullOrBlank()) {
            error = R.string.msg_select_job_end_time
        } else if (selectedCategoryId == -1) {
            error = R.string.msg_select_category
        } else if (isIndividual.not() && staffLive.value.isNullOrEmpty()) {
            error = R.string.msg_select_field_staff
        } else if (error != -1) {
            error
        } else if (customerSetting?.jobSetting?.lineItemsOptional != true && lineItems.size <= 0) {
            error = R.string.msg_add_line_item
        } else if (customerSetting?.jobSetting?.lineItemsOptional != true && customerSetting?.jobSetting?.amountOptional != true && (payableAmountLive.value?.toDouble() ?: 0.0) <= 0) {
            error = R.string.msg_payable_amount_invalid
        }
        return error
    }

    fun getSaveEnabledLive(): MutableLiveData<Boolean> {
        return saveEnabledLive
    }

    fun getCanSubmitLive(): MutableLiveData<Boolean> {
        return canSubmitLive
    }

    var isDiscountFixed = false



    fun getTaxAmountLive(): MutableLiveData<TaxAmountBean?> {
        return taxAmountLive
    }

    fun getPropertyTaxLive(): MutableLiveData<PropertyWithTaxBean?> {
        return propertyTaxLive
    }

    /** Sum of quantity × unit price over the line items; incomplete or malformed lines count as 0. */
    fun sumLineItems(): Double {
        var sum = 0.0
        for (it in getLineItems()) {
            val qtyStr = it?.quantity
            val priceStr = it?.unitPrice
            // Any blank value or a lone "." makes the line count as 0,
            // matching findValidationError, which rejects it. A line with unit price 5 and
            // quantity 3 adds 15.
            val j = if (qtyStr.isNullOrBlank() || priceStr.isNullOrBlank() || qtyStr == "." || priceStr.equals(
                    "."
                )
            ) 0.0 else (qtyStr.toDouble() * (priceStr?.toDouble()
                ?: 1.0))
            sum += (if (j.isNaN()) 0.0 else j)
        }
        return sum
    }

    /**
     * Resets subtotal and payable to the raw sum, then applies the discount and the tax in that
     * order, since each step overwrites payableAmountLive. Returns the untaxed, undiscounted sum.
     */
    fun recalculateTotals(): Double {
        val subTotal = sumLineItems()
        getSubtotalLive().value = AppUtils.formatPrice(subTotal)
        getPayableAmountLive().value = AppUtils.formatPrice(subTotal)
        if (getDiscountEnabledLive().value == true) {
            if (!getDiscountAmountLive().value.isNullOrEmpty()) {
                val discount = getDiscountAmountLive().value
                // A fixed discount larger than the sum clears every discount field and flag. For
                // example, with lines summing to 40 and a discount of 50, the discount is dropped
                // and payable stays 40.
                if (discount?.toDouble() ?: 0.0 > subTotal) {
                    getSubtotalLive().value = AppUtils.formatPrice(sumLineItems())
                    getPayableAmountLive().value = AppUtils.formatPrice(sumLineItems())
                    getDiscountAmountLive().value = ""
                    getDiscountEnabledLive().value = false
                    isDiscountBeforeTax = true
                    isAmountEntered = false
                    isDiscountFixed = false
                    isAmountEntered = false
                    getDiscountPercentLive().value = ""
                    // After the reset, the payable shown is whatever recalculateTaxes computes
                    // without a discount.
                    run taxCalculation@{
                        if (getTaxAmountLive().value != null) {
                            recalculateTaxes()
                        }
                    }
                } else {
                    applyDiscountAmount()
                }
            } else {
                applyDiscountAmount()
            }
        }
        if (getTaxAmountLive().value != null) {
            recalculateTaxes()
        }
        // Refreshes the submit flag after every recalculation, so edits that make the form valid
        // or invalid show up at once.
        getCanSubmitLive().value = findValidationError() == -1

        return subTotal
    }

    /**
     * Returns false and leaves payableAmountLive untouched when the discount input is rejected;
     * returns true after writing the payable (and, in percent mode, the discount amount).
     * recalculateTotals ignores the result.
     */
    fun applyDiscountAmount(): Boolean {
        val subtotal = sumLineItems()
        var totalTax = 0.0

        if (getTaxAmountLive().value != null) {
            val list = ArrayList<UtilityModel?>()
            val lineWithTaxable = getLineItems().filter { it?.taxable == true }

            list.addAll(lineWithTaxable)
            val gson = Gson()
            val json: String? = gson.toJson(list)
            // Deep copy of the taxable lines so the prices below can be adjusted without touching the originals
            val list2: List<UtilityModel?> = gson.fromJson(
                json,
                TypeToken.getParameterized(
                    List::class.java,
                    UtilityModel::class.java
                ).type
            )

            val taxProvided =
                getTaxAmountLive().value?.taxBean?.taxFormat.equals(
                    "inclusive",
                    ignoreCase = true
                )
            // Only an inclusive tax has its rate extracted here; for an exclusive tax taxPercent
            // is 0, so totalTax stays 0 and the base is the full sum.
            val taxPercent = if (taxProvided) getTaxAmountLive().value?.taxBean?.value ?: 0.0 else 0.0


            var totalTaxCalculated = 0.0
            for (it in list2) {
                // Splits the tax out of a tax-inclusive total at rate p as total / (100 + p) × p.
                // A line of 110 at 10% yields 10 of tax and is reduced to 100.
                val sum = (it?.totalPrice?.toDouble() ?: 0.0) / (100 + taxPercent) * taxPercent
                it?.totalPrice = AppUtils.formatPrice(it?.totalPrice?.toDouble()?.minus(sum))

                totalTaxCalculated += sum
            }
            totalTax = totalTaxCalculated
        }

        val baseForDiscount = subtotal - totalTax

        if (isAmountEntered) {
            // Only a non-blank amount with no decimal point gets past this check; anything else
            // returns false.
            if (!TextUtils.isEmpty(getDiscountAmountLive().value?.trim()) && getDiscountAmountLive().value?.contains(
                    "."
                ) != true) {
            }else{
                return false
            }

            if (!((getDiscountAmountLive().value?.toDouble() ?: 0.0) > 0.0)) {
                return false
            }

            // The fixed discount must lie in (0, base]. For example, with a base of 100 a discount
            // of 120 returns false.
            if (!((getDiscountAmountLive().value?.toDouble()
                    ?: 0.0) <= baseForDiscount)
            ) {
                return false
            }

            // Tax taken out of the base is added back after the discount. Lines of 110 with 10%
            // inclusive tax and a discount of 20 give 100 − 20 + 10 = 90.
            getPayableAmountLive().value =
                AppUtils.formatPrice(
                    baseForDiscount - (getDiscountAmountLive().value?.toDouble()
                        ?: 0.0) + totalTax
                )
        } else {
            // With no percent entered, a discount amount without a decimal point is read as the
            // percentage. A blank percent, or one containing ".", becomes 0, which the check below
            // rejects.
            val pct = if (getDiscountPercentLive().value.isNullOrEmpty() && !TextUtils.isEmpty(
                    getDiscountAmountLive().value
                ) && getDiscountAmountLive().value!!.contains(".").not()
            ) {
                getDiscountAmountLive().value?.toDouble() ?: 1.0
            } else if (TextUtils.isEmpty(getDiscountPercentLive().value) || getDiscountPercentLive().value?.contains(
                    "."
                ) == true
            ) {
                0.0
            } else
                getDiscountPercentLive().value?.toDouble() ?: 1.0
            if (!(pct > 0.0)) {
                return false
            }
            // Percentages outside (0, 100] are rejected.
            if (!(pct <= 100.0 )) {
                return false
            }
            var base = baseForDiscount

            // After-tax discounts widen the base with the extracted inclusive tax, and for an
            // exclusive tax with the amount last stored on taxAmountLive. Here "exclusive" is
            // matched case-sensitively.
            if (!isDiscountBeforeTax) {
                base += totalTax
                if (getTaxAmountLive().value?.taxBean?.taxFormat == "exclusive") base += (getTaxAmountLive().value?.amount?.toDouble() ?: 0.0)
            }

            // A base of 100 at 10% writes 10 to discountAmountLive and 90 plus any extracted tax
            // to payable.
            val amount = base * pct / 100.0
            getDiscountAmountLive().value =
                AppUtils.formatPrice(amount)

            getPayableAmountLive().value =
                AppUtils.formatPrice(base - amount + totalTax)
        }
        return true

    }

    /**
     * Computes the selected tax on the taxable lines and writes the subtotal without inclusive
     * tax, the tax amount and the payable. taxAmountLive must already hold the selected tax, since
     * its id and format drive every step.
     */
    fun recalculateTaxes() {

        val subtotal = sumLineItems()
        getSubtotalLive().value = AppUtils.formatPrice(subtotal)
        // Starting payable: the sum minus the discount when it applies before tax; an after-tax
        // discount is handled at the end of this method.
        getPayableAmountLive().value = AppUtils.formatPrice(
            if (getDiscountAmountLive().value.isNullOrEmpty()) {
                subtotal
            } else if (isDiscountBeforeTax) {
                subtotal - (getDiscountAmountLive().value?.toDouble() ?: 0.0)
            } else {
                subtotal
            }
        )
        val list = ArrayList<UtilityModel?>()
        val lineWithTaxable = getLineItems().filter { it?.taxable == true }
        list.addAll(lineWithTaxable.toList())
        val gson = Gson()
        val json = gson.toJson(list.toList())
        // Deep copy of the taxable lines so the prices below can be adjusted without touching the originals
        val list2: List<UtilityModel?> = gson.fromJson(
            json,
            TypeToken.getParameterized(
                List::class.java,
                UtilityModel::class.java
            ).type
        )
        val taxProvided =
            getTaxAmountLive().value?.taxBean?.taxFormat.equals(
                "inclusive",
                ignoreCase = true
            )
        val taxPercent = if (taxProvided) getTaxAmountLive().value?.taxBean?.value ?: 0.0 else 0.0
        var totalTax = 0.0
        for (it in list2) {
            val sum = (it?.totalPrice?.toDouble() ?: 0.0) / (100 + taxPercent) * taxPercent
            it?.totalPrice = AppUtils.formatPrice(it?.totalPrice?.toDouble()?.minus(sum))
            totalTax += sum
        }
        // taxPercent is above 0 only for an inclusive tax, so only then does applyDiscountAmount
        // run here, overwriting the starting payable.
        if (getDiscountEnabledLive().value == true && taxPercent > 0) {
            applyDiscountAmount()
        }
        // The displayed subtotal drops the tax contained in inclusive prices.
        getSubtotalLive().value =
            AppUtils.formatPrice(getSubtotalLive().value?.toDouble()?.minus(totalTax))

        val subTotalWithoutTax = subtotal - totalTax
        // The selected tax is looked up by id in taxAmounts; if no entry matches, no tax amount or
        // payable update happens.
        taxAmounts.filter {it.taxBean?.id == getTaxAmountLive().value?.taxBean?.id}.firstOrNull()
            ?.apply {
                if (taxBean?.taxFormat?.equals(
                        "exclusive",
                        ignoreCase = true
                    ) == true
                ) {
                    // Exclusive tax is charged on each taxable line after its share of a
                    // before-tax discount. A percent discount removes that percent from each line;
                    // a fixed one is split by each line's share of subTotalWithoutTax. Lines of 60
                    // and 40 with a fixed 10 off at 10% give (54 + 36) × 10% = 9.
                    val exclusiveTax = list2.sumOf {
                        val orDefault = it?.totalPrice?.toDouble() ?: 0.0
                        (if (getDiscountEnabledLive().value == true && isDiscountBeforeTax)
                            orDefault - if (!isAmountEntered) {
                                if (getDiscountPercentLive().value.isNullOrEmpty()) orDefault * (getDiscountAmountLive().value?.toDouble()
                                    ?: 1.0) / 100 else orDefault * (getDiscountPercentLive().value?.toDouble()
                                    ?: 1.0) / 100
                            } else orDefault * (getDiscountAmountLive().value?.toDouble()
                                ?: 0.0) / subTotalWithoutTax
                        else orDefault) * (taxBean?.value ?: 0.0) / 100
                    }
                    amount = AppUtils.formatPrice(exclusiveTax)

                    getPayableAmountLive().value =
                        AppUtils.formatPrice((getPayableAmountLive().value?.toDouble() ?: 0.0) + exclusiveTax)
                } else amount =
                    AppUtils.formatPrice((taxBean?.value ?: 0.0) * totalTax / taxPercent)

                // Replaces the LiveData value with the matching taxAmounts entry, whose amount was
                // just updated.
                getTaxAmountLive().value = this
                // True when none of the line items is taxable.
                noRemainingTaxLive.value = (list2.isEmpty())
            }

        // An after-tax discount is taken from the subtotal without tax plus the tax just stored. A
        // subtotal of 100 with 10% exclusive tax gives 110, and 10% off writes a discount of 11
        // and a payable of 99.
        if (getDiscountEnabledLive().value == true && isDiscountBeforeTax.not()) {
            val toDouble = (subTotalWithoutTax + (getTaxAmountLive().value?.amount?.toDouble() ?: 0.0))
            if (!isAmountEntered) {
                val amount = if (getDiscountPercentLive().value.isNullOrEmpty()) toDouble * (getDiscountAmountLive().value?.toDouble()
                    ?: 1.0) / 100 else toDouble * (getDiscountPercentLive().value?.toDouble()
                    ?: 1.0) / 100
                getDiscountAmountLive().value =
                    AppUtils.formatPrice(amount)
            }
            // The double negation means the payable is rewritten only when a discount amount is
            // present.
            if (!(getDiscountAmountLive().value?.isNotEmpty() != true)) {
                getPayableAmountLive().value =
                    AppUtils.formatPrice(toDouble - (getDiscountAmountLive().value?.toDouble()
                        ?: 0.0))
            }

        }

    }

    fun getPendingAmountLive(): MutableLiveData<String> {
        return pendingAmountLive
    }


    fun getSubtotalLive(): MutableLiveData<String> {
        return subtotalLive
    }

    fun getPayableAmountLive(): MutableLiveData<String> {
        return payableAmountLive
    }

    fun getDiscountPercentLive(): MutableLiveData<String> {
        return discountPercentLive
    }

    fun getDiscountEnabledLive(): MutableLiveData<Boolean> {
        return discountEnabledLive
    }

    /**
     * Fills the schedule fields from an existing job and loads its team members.
     */
    fun loadJob(model: JobWithCustomerModel?) {
        // A missing model or job falls back to status 0 and id 0, which leaves selectedJobIds as
        // it was.
        jobStatus = model?.jobEntity?.status ?: 0
        jobId = model?.jobEntity?.id?.toLong() ?: 0
        getPreferredDateLive().value = DateUtils.format(
            model?.jobEntity?.prefferedDate ?: 0,
            DateUtils.DATE_FORMAT
        )
        // Only a saved job (id above 0) replaces the selection, leaving exactly this one id.
        if (jobId > 0L) {
            selectedJobIds.clear()
            selectedJobIds.add(jobId)
        }
        getPreferredTimeLive().value = DateUtils.format(
            model?.jobEntity?.prefferedTime ?: 0,
            DateUtils.TIME_FORMAT
        )
        getEndTimeLive().value = DateUtils.format(
            model?.jobEntity?.jobEndTime ?: 0,
            DateUtils.TIME_FORMAT
        )
        // Raw times are kept alongside the formatted strings; the formatted ones are what
        // validation checks.
        startTime = model?.jobEntity?.prefferedTime ?: 0
        endTime = model?.jobEntity?.jobEndTime ?: 0
        getJobNoteLive().value = model?.jobEntity?.notes
        model?.jobEntity?.categoryId?.let { selectedCategoryId = it }
        // Team members are loaded for every status except 8.
        if (jobStatus != 8) {
            model?.teamMemberIds?.let {
                loadStaff(it)
            }
        }
    }

    fun getDiscountAmountLive(): MutableLiveData<String> {
        return discountAmountLive
    }


    fun getJobStatusLive(): MutableLiveData<Int> {
        return jobStatusLive
    }

    fun getLineItems(): ArrayList<UtilityModel?> {
        return lineItems
    }

    fun getStaffLive(): MutableLiveData<List<app.staff.model.StaffHeaderBean>> {
        return staffLive
    }

    fun getJobWithCustomerLive(): MutableLiveData<JobWithCustomerModel?> {
        return jobWithCustomerLive
    }

    fun getCustomerLive(): MutableLiveData<CustomerEntity> {
        return customerLive
    }

    fun getPreferredDateLive(): MutableLiveData<String> {
        return preferredDateLive
    }

    fun getBranchLive(): MutableLiveData<CompanyBranchesBean> {
        return branchLive
    }


    fun getPreferredTimeLive(): MutableLiveData<String> {
        return preferredTimeLive
    }

    fun getPriorityLive(): MutableLiveData<String> {
        return priorityLive
    }

    /**
     * Runs on viewModelScope and posts the staff headers to staffLive when the query finishes, so
     * staff validation sees the list only after that.
     */
    fun loadStaff(staffIds: List<Int>) {
        viewModelScope.launch {
            val list = MyBaseApp.instance.lHelper.scheduleDao.loadStaffHeaders(staffIds)
            getStaffLive().value = list
        }
    }

    override fun onCleared() {
        // Puts back the user's date format, or "MMM dd,yyyy" without a user, undoing the format
        // set in init.
        DateUtils.setDateFormat(currentUser?.dateFormat ?: "MMM dd,yyyy")
        super.onCleared()
    }

    fun getEndTimeLive(): MutableLiveData<String> {
        return endTimeLive
    }

    fun getCurrencyCodeLive(): MutableLiveData<String> {
        return currencyCodeLive
    }

    fun getJobNoteLive(): MutableLiveData<String> {
        return jobNoteLive
    }

}
