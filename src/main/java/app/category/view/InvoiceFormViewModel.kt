/*
 * Runs an invoice form: it keeps service rows, line item amounts, selected taxes and a discount,
 * and publishes formatted totals through LiveData. When it is built, it starts observing
 * categories, a currency lookup, a tax fetch and a service-terms fetch with observeForever, and
 * onCleared removes those same observers. calculateTaxes and applyDiscount both start from
 * sumLineItems. applyDiscount reuses the tax amount strings that calculateTaxes last wrote into
 * taxAmounts, so taxes are priced before a discount is applied. addServiceRow and updateSaveState
 * share one rule: only "individual" and "company" accounts are not capped by the category count.
 */
package app.category.view

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.google.gson.Gson
import com.velrevo.model.StaticContent
import com.velrevo.model.StaticContentResponse
import com.velrevo.model.TaxResponses
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.models.AddServiceBean
import field.service.schedule.management.software.customer.models.TaxAmountBean
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.CustomerEntity
import app.base.BaseViewModel
import app.util2.AppUtils
import app.network.result.ApiResult

/**
 * ViewModel for the invoice form: service rows, taxes, discount and totals.
 */
class InvoiceFormViewModel(app: Application) : BaseViewModel(app) {

    // ─── Internal backing values ──────────────────────────────────────────────
    var taxInclusive = false
    /**
     * Chooses the discount mode: true reads discountAmount as a money amount, and false treats the
     * discount as a percentage that is turned into an amount.
     */
    var isAmountDiscount = false
    var lastIndex = 0
    var position = 0
    // Branch the contract is made for (0: the user's own company).
    var branchId = 0

    // ─── Loading & form-data LiveData ─────────────────────────────────────────
    val loading by lazy { MutableLiveData<Boolean>() }
    var categories: LiveData<List<CategoryBean>>? =
        MyBaseApp.instance.lHelper.getAllCategories()
    val serviceList by lazy { MutableLiveData<List<AddServiceBean>>() }

    // ─── Service / category data ──────────────────────────────────────────────
    var selectedServices = ArrayList<AddServiceBean>()
    val categoryItems = ArrayList<CategoryBean>()
    @JvmField val allCategories = ArrayList<CategoryBean>()
    @JvmField val lineItems = ArrayList<AddServiceBean>()
    val counter by lazy { MutableLiveData<Int>() }
    val notes by lazy { MutableLiveData<String>() }
    val description by lazy { MutableLiveData<String>() }

    // ─── User ─────────────────────────────────────────────────────────────────
    var user: User? = loadUser()

    // ─── Customer / discount ──────────────────────────────────────────────────
    val customer by lazy { MutableLiveData<CustomerEntity>() }
    val termsContent by lazy { MutableLiveData<String>() }
    val discountPercent by lazy { MutableLiveData<String>() }
    val discountAmount by lazy { MutableLiveData<String>() }
    val taxEnabled by lazy { MutableLiveData<Boolean>() }

    // ─── Taxes and totals ─────────────────────────────────────────────────────
    val taxAmounts = ArrayList<TaxAmountBean>()
    val selectedTaxIds = ArrayList<Int>()
    val taxIds = ArrayList<Int>()

    val totalAmount by lazy { MutableLiveData<String>() }
    val taxTotal by lazy { MutableLiveData<String>() }
    val saveEnabled by lazy { MutableLiveData<Boolean>() }
    var pendingQuery: String = ""

    // ─── Category / currency observers ────────────────────────────────────────
    val currencyRate: LiveData<Int>?
    var categoryObserver: Observer<Any?>
    var currencyObserver: Observer<Any?>

    // ─── Tax API ──────────────────────────────────────────────────────────────
    var taxesLiveData: LiveData<ApiResult<TaxResponses>>
    var taxesObserver: Observer<Any?>

    // ─── Service-terms API ────────────────────────────────────────────────────
    lateinit var responseServiceTerms: LiveData<ApiResult<StaticContentResponse?>>
    lateinit var serviceTermsObserver: Observer<Any?>

    init {
        val currencyCode = user?.currencyCode ?: ""
        // Emits the flag of the first currency whose code equals the user's currency code, or 0
        // when none matches; a null user gives an empty code.
        currencyRate = MyBaseApp.instance.lHelper.scheduleDao.observeCurrencies(currencyCode).map { list -> list.firstOrNull { it.currency == currencyCode }?.flag ?: 0 }

        loading.value = true
        saveEnabled.value = false

        // These observers are registered with observeForever, so they are tied to no lifecycle and
        // stay active until onCleared removes them.
        categoryObserver = ItemListObserver(this)
        currencyObserver = CodeObserver.INSTANCE
        currencyRate?.observeForever(currencyObserver)
        categories?.observeForever(categoryObserver)

        // A zero timestamp means the taxes were never fetched before
        val taxTimestamp = preferences.getLong("tax_timestamp", 0L)
        taxesLiveData = MyBaseApp.instance.taxRepository.getTaxes(
            preferences.getString("user_authentication_token", "") ?: "",
            if (taxTimestamp != 0L) taxTimestamp else null
        )
        taxesObserver = EmptyResponseObserver.INSTANCE
        taxesLiveData.observeForever(taxesObserver)

        responseServiceTerms = MyBaseApp.instance.contentsRepository.getStaticContent(
            preferences.getString("user_authentication_token", "") ?: "",
            "service_terms"
        )
        serviceTermsObserver = TermsContentObserver(this)
        responseServiceTerms.observeForever(serviceTermsObserver)

        totalAmount.value = AppUtils.formatPrice(0.0)
        taxTotal.value = AppUtils.formatPrice(0.0)
        taxEnabled.value = false
        discountPercent.value = ""
        // Shows the terms cached in preferences before the service-terms request answers; if Gson
        // yields null, termsContent stays unset.
        val content: StaticContent? =
            Gson().fromJson(preferences.getString("service_terms", ""), StaticContent::class.java)
        if (content != null) {
            termsContent.value = content.description
        }
    }

    // ─── Core helper methods ──────────────────────────────────────────────────

    fun addServiceRow() {
        // Other account types stop adding once the row count reaches allCategories.size, and the
        // call then does nothing. A new row is built with selectedServices.size + 1 and the user's
        // currency code, and the same list object is posted again.
        val isFree = user?.accountType == "individual" || user?.accountType == "company"
        if (isFree || selectedServices.size < allCategories.size) {
            val bean = AddServiceBean(selectedServices.size + 1)
            bean.currencyCode = user?.currencyCode ?: ""
            selectedServices.add(bean)
            serviceList.value = selectedServices
        }
    }

    /**
     * Recomputes each selected tax and writes the net total into taxTotal, returning the priced
     * rows in selectedTaxIds order. The base is the line item sum, less the discount amount when
     * tax and inclusive pricing are both on. Exclusive taxes add value percent of the base: base
     * 200 at 5 gives 10, net 210. Inclusive taxes are pulled out of the base and lower totalAmount
     * instead: base 110 at 10 gives 110 / 110 × 10 = 10, so totalAmount becomes 100. Ids with no
     * matching row are skipped.
     */
    fun calculateTaxes(): List<TaxAmountBean> {
        val allTaxAmounts = ArrayList<TaxAmountBean>()
        var tempGrossTotal = sumLineItems()
        var grossTotal = tempGrossTotal

        if (taxEnabled.value == true &&
            !discountAmount.value.isNullOrEmpty() &&
            taxInclusive
        ) {
            grossTotal = tempGrossTotal - (discountAmount.value?.toDouble() ?: 0.0)
        }

        if (selectedTaxIds.isEmpty()) {
            taxTotal.value = AppUtils.formatPrice(grossTotal)
        }
        totalAmount.value = AppUtils.formatPrice(tempGrossTotal)
        var tempNetTotal = grossTotal

        for (id in selectedTaxIds) {
            val taxModel = taxAmounts.firstOrNull { it.taxBean?.id == id } ?: continue
            val tax = taxModel.taxBean
            if (tax?.taxFormat.equals("exclusive", true)) {
                val calculatedTax = (tax?.value ?: 1.0) * grossTotal / 100
                taxModel.amount = AppUtils.formatPrice(calculatedTax)
                tempNetTotal = taxModel.amount.toDouble() + tempNetTotal
            } else if (tax?.taxFormat.equals("inclusive", true)) {
                if (!totalAmount.value.isNullOrEmpty()) {
                    val x = grossTotal / ((tax?.value ?: 0.0) + 100)
                    val y = x * (tax?.value ?: 1.0)
                    taxModel.amount = AppUtils.formatPrice(y)
                    totalAmount.value = AppUtils.formatPrice(tempGrossTotal - taxModel.amount.toDouble())
                    // Each inclusive tax comes off the running totalAmount, but each is computed
                    // from the same grossTotal, so two inclusive taxes do not compound.
                    tempGrossTotal = tempGrossTotal - taxModel.amount.toDouble()
                } else {
                    taxModel.amount = AppUtils.formatPrice(0.0)
                }
            } else {
                taxModel.amount = AppUtils.formatPrice(0.0)
            }
            allTaxAmounts.add(taxModel)
        }

        // In exclusive mode the discount comes off the total after taxes. In percent mode the
        // amount is recomputed first: a net of 110 at 10 percent stores 11 in discountAmount and
        // leaves 99. When discountPercent is empty, the discountAmount text is read as the
        // percentage.
        if (taxEnabled.value == true && !taxInclusive) {
            if (!isAmountDiscount) {
                val discountVal: String? =
                    if (discountPercent.value.isNullOrEmpty())
                        discountAmount.value
                    else
                        discountPercent.value
                val discount = (if (discountVal.isNullOrEmpty()) 0f else discountVal.toFloat()) * tempNetTotal / 100
                discountAmount.value = AppUtils.formatPrice(discount)
            }
            if (!discountAmount.value.isNullOrEmpty()) {
                tempNetTotal -= discountAmount.value?.toDouble() ?: 0.0
            }
        }
        taxTotal.value = AppUtils.formatPrice(tempNetTotal)
        return allTaxAmounts
    }

    fun updateSaveState() {
        val accountType = user?.accountType
        // For capped accounts the row count must also not exceed the category count.
        saveEnabled.value = if (accountType == "individual" || accountType == "company") {
            // Only the first row is checked for a subCategoryBean.
            selectedServices.size > 0 && selectedServices[0].subCategoryBean != null
        } else {
            selectedServices.size <= allCategories.size &&
                    selectedServices.size > 0 &&
                    selectedServices[0].subCategoryBean != null
        }
    }

    /**
     * Validates the entered discount, writes the formatted discount amount and the resulting total
     * into taxTotal, and returns true. On invalid input it returns false and leaves taxTotal
     * unchanged. Tax amounts come from the last calculateTaxes run and are not recomputed.
     */
    fun applyDiscount(): Boolean {
        var discountPercentValue = 0f
        val currentAmount = sumLineItems()
        var updatedAmount = 0.0

        if (isAmountDiscount) {
            val f = discountAmount.value
            // Rejects blank text, any text with a decimal point, a value not above zero, or a
            // value above the line item sum; 20 against a sum of 100 passes, while 20.5 or 150
            // fails.
            if (f.isNullOrBlank() || f.contains(".") ||
                f.toDouble() > 0 != true || f.toDouble() <= currentAmount != true
            ) return false
            discountAmount.value = AppUtils.formatPrice(f.toDouble())
            updatedAmount = if (taxInclusive) {
                discountAmount.value?.let { currentAmount - it.toFloat() } ?: 0.0
            } else {
                var g = 0.0
                // Without inclusive pricing, the amounts of the selected tax rows are added back
                // before subtracting the discount.
                taxAmounts.forEach { if (selectedTaxIds.any { id -> id == it.taxBean?.id }) g += it.amount.toDouble() }
                // Example: a sum of 100, selected taxes of 10 and a discount of 20 give 90.
                discountAmount.value?.let { currentAmount + g - it.toFloat() } ?: 0.0
            }

        } else {
            var d = discountPercent.value
            val g = discountAmount.value
            // With no percent entered, a whole value in the amount field is read as the
            // percentage and kept as it, since the amount field is then overwritten.
            if (d.isNullOrEmpty() && !g.isNullOrEmpty() && !g.contains(".")) {
                discountPercentValue = g.toFloat()
                discountPercent.value = g
            } else if (!d.isNullOrEmpty() && !d.contains(".")) {
                discountPercentValue = d.toFloat()
            }
            // A percentage above 100 is rejected, though discountPercent may already have been
            // filled from the amount field.
            if (!(discountPercentValue <= 100)) return false
            if (taxInclusive) {
                // Example: a sum of 200 at 10 percent gives a discount of 20 and a total of 180.
                discountAmount.value = AppUtils.formatPrice(discountPercentValue * currentAmount / 100)
                updatedAmount = discountAmount.value?.let { currentAmount - it.toFloat() } ?: 0.0
            } else {
                // Example: a sum of 200 plus selected taxes of 20 gives 220; at 10 percent the
                // discount is 22 and the total is 198.
                var discountedAmount = currentAmount
                if (selectedTaxIds.size > 0) {
                    taxAmounts.forEach { if (selectedTaxIds.any { id -> id == it.taxBean?.id }) discountedAmount += it.amount.toDouble() }
                }
                discountAmount.value =
                    AppUtils.formatPrice(discountedAmount * discountPercentValue / 100)
                updatedAmount = discountAmount.value?.let { discountedAmount - it.toFloat() } ?: 0.0
            }
        }
        taxTotal.value = AppUtils.formatPrice(updatedAmount)
        return true
    }

    fun sumLineItems(): Double {
        var total = 0.0
        // Blank amounts count as zero, and an empty list gives 0.0.
        lineItems.forEach { total += if (it.amount.isNotEmpty()) it.amount.toDouble() else 0.0 }
        return total
    }

    /**
     * Each observer added with observeForever in init is removed here; without this they would
     * keep receiving updates after the ViewModel is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        categories?.removeObserver(categoryObserver)
        if (::responseServiceTerms.isInitialized) {
            responseServiceTerms.removeObserver(serviceTermsObserver)
        }
        taxesLiveData.removeObserver(taxesObserver)
        currencyRate?.removeObserver(currencyObserver)
    }
}
