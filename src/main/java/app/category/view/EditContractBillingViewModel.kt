/*
 * Holds the editable billing state of a contract: the chosen services, the selected taxes and a
 * discount given either as a fixed amount or as a percent. sumServiceAmounts gives the subtotal
 * that both buildTaxAmounts and applyDiscount start from. buildTaxAmounts turns the selected tax
 * ids into tax lines and writes the running grand total into taxAmountLiveData, which
 * applyDiscount's percent branch reads back as its base when tax comes first. Both methods read
 * and overwrite the discount text in amountLiveData and percentLiveData, so their results depend
 * on call order. The categories list is observed forever from construction until onCleared.
 */
package app.category.view

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.BaseViewModel
import app.data.customer.result.ContractCategoryWithService
import app.data.customer.result.ContractWithContractCategories
import app.util2.AppUtils
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.models.AddServiceBean
import field.service.schedule.management.software.customer.models.TaxAmountBean
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.CustomerEntity

class EditContractBillingViewModel(app: Application) : BaseViewModel(app) {
    var taxCount = 0
    var pageIndex: Int = 0
    /**
     * When true, the discount comes off the bare subtotal before tax is charged; when false, tax
     * is added first and the discount comes off the taxed sum.
     */
    @JvmField var discountFirst = false
    /**
     * When true, amountLiveData holds the discount itself; when false, the discount is derived
     * from a percent and written back into amountLiveData.
     */
    @JvmField var isFixedAmount = false
    val enabledLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    var categoriesLiveData: LiveData<List<CategoryBean>>? =
        MyBaseApp.instance.lHelper.getAllCategories()

    val quantityLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    @JvmField var selectedCategoryIndex: Int = -1
    val selectedItemLiveData: MutableLiveData<ContractWithContractCategories> by lazy { MutableLiveData<ContractWithContractCategories>() }
    @JvmField var currentUser: User? = loadUser()
    val noteLiveData by lazy { MutableLiveData<String>() }
    val nameLiveData by lazy { MutableLiveData<String>() }
    val customerLiveData by lazy { MutableLiveData<CustomerEntity>() }

    //tax
    val percentLiveData by lazy { MutableLiveData<String>() }
    val amountLiveData by lazy { MutableLiveData<String>() }
    /**
     * Gates whether buildTaxAmounts subtracts the discount in amountLiveData; the tax lines are
     * computed whatever its value.
     */
    val taxEnabledLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Pool of tax lines; only entries whose tax id appears in taxIds are computed and returned by
     * buildTaxAmounts.
     */
    @JvmField val taxAmounts: ArrayList<TaxAmountBean> = ArrayList()
    /**
     * Ids of applied taxes, processed in this order; an id with no match in taxAmounts is skipped.
     */
    @JvmField val taxIds: ArrayList<Int> = ArrayList()
    val selectedTaxIds: ArrayList<Int> = ArrayList()
    val totalLiveData by lazy { MutableLiveData<String>() }
    val taxAmountLiveData by lazy { MutableLiveData<String>() }
    /**
     * Services whose amount strings are summed into the subtotal.
     */
    @JvmField var addServices: ArrayList<AddServiceBean> = ArrayList()
    val addServiceListLiveData: MutableLiveData<List<AddServiceBean>> by lazy { MutableLiveData<List<AddServiceBean>>() }
    @JvmField val addServiceItems: ArrayList<AddServiceBean> = ArrayList()
    val categoryItems: ArrayList<CategoryBean> = ArrayList()
    @JvmField val selectedCategories: ArrayList<CategoryBean> = ArrayList()
    val selectedTaxes: ArrayList<ContractCategoryWithService> = ArrayList()
    val discountLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    @JvmField var recurrence = ""

    /**
     * Assigned in init and detached in onCleared.
     */
    lateinit var categoriesObserver: Observer<in List<CategoryBean>>

    /**
     * Returns the selected tax lines in taxIds order. It also sets totalLiveData to the subtotal
     * net of inclusive taxes and taxAmountLiveData to the grand total after any discount.
     */
    fun buildTaxAmounts(): List<TaxAmountBean> {
        val list = ArrayList<TaxAmountBean>()
        var subTotal = sumServiceAmounts()
        var taxFirstSubTotal = subTotal
        // taxFirstSubTotal is the base that taxes are charged on: the subtotal, less the entered
        // amount only when discount comes first, e.g. 200 with 20 off first gives 180.
        if (taxEnabledLiveData.value == true) {
            if (amountLiveData.value.isNullOrEmpty() || !discountFirst) {
                taxFirstSubTotal = subTotal
            } else {
                taxFirstSubTotal = subTotal - (amountLiveData.value?.toDouble() ?: 0.0)
            }
        } else {
            taxFirstSubTotal = subTotal
        }

        if (taxIds.isEmpty()) {
            taxAmountLiveData.value = taxFirstSubTotal.toString()
        }

        totalLiveData.value = AppUtils.formatPrice(subTotal)

        // Running grand total: the base plus every exclusive tax line, before the discount step
        // below.
        var taxFirstSum = taxFirstSubTotal

        taxIds.forEach {
            var taxAmountBean =
                taxAmounts.firstOrNull { taxAmount -> taxAmount.taxBean?.id == it }
            if (taxAmountBean != null) {
                if (taxAmountBean.taxBean?.taxFormat?.equals(
                        other = "exclusive",
                        ignoreCase = true
                    ) == true
                ) {
                    taxAmountBean.amount =
                        AppUtils.formatPrice(taxFirstSubTotal * (taxAmountBean.taxBean?.value ?: 1.0) / 100)
                    taxFirstSum = taxFirstSum + taxAmountBean.amount.toDouble()
                } else if (taxAmountBean.taxBean?.taxFormat?.equals(
                        other = "inclusive",
                        ignoreCase = true
                    ) == true
                ) {
                    if (!totalLiveData.value.isNullOrEmpty()) {
                        // An inclusive tax already sits inside the price, so it is extracted as
                        // base / (rate + 100) * rate, e.g. 110 at 10 percent gives 10. It is taken
                        // out of subTotal, so with several inclusive taxes totalLiveData ends as
                        // the subtotal less all of them, while taxFirstSum keeps them.
                        taxAmountBean.amount =
                            AppUtils.formatPrice(
                                taxFirstSubTotal / ((taxAmountBean.taxBean?.value ?: 0.0) + 100) *
                                        (taxAmountBean.taxBean?.value ?: 1.0)
                            )
                        totalLiveData.value =
                            AppUtils.formatPrice(subTotal - taxAmountBean.amount.toDouble())
                        subTotal -= taxAmountBean.amount.toDouble()
                    } else {
                        taxAmountBean.amount = AppUtils.formatPrice(0.0)
                    }
                } else {
                    // A tax in any other format still appears in the list, with a zero amount.
                    taxAmountBean.amount = AppUtils.formatPrice(0.0)
                }
                list.add(taxAmountBean)
            }
        }

        // Tax first: the discount comes off the taxed total here. In percent mode the percent is
        // kept in percentLiveData, seeded from amountLiveData on first use, and amountLiveData
        // becomes that share of taxFirstSum, e.g. 10 percent of 198 gives 19.8 and a total of
        // 178.2.
        if (taxEnabledLiveData.value == true && !discountFirst) {
            if (!isFixedAmount) {
                var percentValue = 1.0F
                if (percentLiveData.value.isNullOrEmpty()) {
                    percentValue = amountLiveData.value?.toFloat() ?: 1.0F
                    percentLiveData.value = amountLiveData.value
                } else {
                    percentValue = percentLiveData.value?.toFloat() ?: 1.0F
                }
                amountLiveData.value = AppUtils.formatPrice(
                    (percentValue * taxFirstSum) / 100
                )
            }
            if (!amountLiveData.value.isNullOrEmpty()) {
                taxFirstSum -= amountLiveData.value?.toDouble() ?: 0.0
            }
        }
        taxAmountLiveData.value = AppUtils.formatPrice(taxFirstSum)

        return list
    }

    /**
     * Validates the entered discount and writes the resulting total into taxAmountLiveData. It
     * returns false before changing any state when the input is rejected.
     */
    fun applyDiscount(): Boolean {
        var subTotal = sumServiceAmounts()
        var lessDiscount = 0.0
        if (isFixedAmount) {
            // A fixed amount must be non-blank, contain no dot, be above zero and not exceed the
            // pre-tax subtotal.
            if (TextUtils.isEmpty(amountLiveData.value?.trim())
                || amountLiveData.value!!.contains(".")
            ) {
                return false
            }
            if (!((amountLiveData.value?.toDouble() ?: 0.0) > 0)) {
                return false
            }
            if (!((amountLiveData.value?.toDouble() ?: 0.0) <= subTotal)) {
                return false
            }
            // When discount comes first it is taken from the subtotal alone. Otherwise the current
            // selected exclusive tax amounts are added first, e.g. 100 + 10 tax with 20 off leaves 90.
            lessDiscount = if (isFixedAmount && discountFirst) {
                subTotal - (amountLiveData.value?.toFloat() ?: 0F)
            } else {
                subTotal += taxAmounts.filter { bean ->
                    taxIds.any { id -> bean.taxBean?.id == id } &&
                            bean.taxBean?.taxFormat?.equals(other = "exclusive", ignoreCase = true) == true
                }.sumOf { it.amount.toDouble() }
                subTotal - (amountLiveData.value?.toFloat() ?: 0F)
            }
            taxAmountLiveData.value = AppUtils.formatPrice(lessDiscount)
        } else {
            // The percent is read from percentLiveData, or from amountLiveData while no percent is
            // stored. Dotted text leaves it at 0, so no discount is applied, yet the call still
            // returns true.
            var percent = 0.0F
            if (percentLiveData.value.isNullOrEmpty()) {
                if (!TextUtils.isEmpty(amountLiveData.value) && !amountLiveData.value!!.contains(".")) {
                    percent = amountLiveData.value?.toFloat() ?: 1.0F
                }
            } else {
                if (!TextUtils.isEmpty(percentLiveData.value) && !percentLiveData.value!!.contains(
                        "."
                    )
                ) {
                    percent = percentLiveData.value?.toFloat() ?: 1.0F
                }
            }
            // Percents above 100 are rejected here.
            if (!(percent <= 100F)) {
                return false
            }
            // Discount first: the share is taken of the bare subtotal, e.g. 10 percent of 200
            // gives 20 off and a total of 180.
            if (discountFirst) {
                amountLiveData.value = AppUtils.formatPrice((percent * subTotal) / 100)
                lessDiscount = subTotal - (amountLiveData.value?.toFloat() ?: 0F)
            } else {
                // Tax first: the total is the subtotal plus the selected exclusive tax lines, but
                // the percent is taken of whatever taxAmountLiveData holds at call time, e.g. 220
                // there at 10 percent gives 22 off and 198.
                if (taxIds.size > 0) {
                    subTotal += taxAmounts.filter { bean ->
                        taxIds.any { id -> bean.taxBean?.id == id } &&
                                bean.taxBean?.taxFormat?.equals(other = "exclusive", ignoreCase = true) == true
                    }.sumOf { it.amount.toDouble() }
                }
                amountLiveData.value =
                    AppUtils.formatPrice((percent * (taxAmountLiveData.value?.toFloat() ?: 1.0F) / 100).toDouble())
                lessDiscount = subTotal - (amountLiveData.value?.toFloat() ?: 0F)
            }
            taxAmountLiveData.value = AppUtils.formatPrice((lessDiscount))
        }
        return true
    }

    /**
     * Detaches the forever observer attached in init; otherwise the categories LiveData would keep
     * a reference to it after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        categoriesLiveData?.removeObserver(categoriesObserver)
    }

    /**
     * Adds the parsed amount of each service whose amount text is non-empty, e.g. "100", "" and
     * "50" sum to 150; an empty list gives 0.0.
     */
    fun sumServiceAmounts(): Double {
        var amount = 0.0
        addServices.forEach { serviceBean ->
            if (serviceBean.amount.length > 0)
                amount += serviceBean.amount.toDouble()
        }
        return amount
    }

    /**
     * Runs after every property initializer above, so categoriesLiveData is already set when the
     * observer is attached. Forever observation needs no lifecycle owner, hence the removal in
     * onCleared.
     */
    init {
        enabledLiveData.value = true
        categoriesObserver = ListAdapterObserver(this)
        categoriesLiveData?.observeForever(categoriesObserver)
    }

    /**
     * Builds a new list on each call, so one caller's changes do not reach another's.
     */
    fun getFrequencyOptions():ArrayList<String>{
        var list= ArrayList<String>()
      list.add("Weekly")
        list.add("Monthly")
        list.add("Quarterly")
        list.add("Yearly")
        return list
    }

}
