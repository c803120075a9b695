/*
 * Loads one job with its customer, turns its product rows into display lines, and works out the
 * subtotal, tax and grand total that the job screen observes as LiveData strings. setJobData reads
 * the job from the database, rebuilds the product and tax lists, picks a currency code and then
 * calls recalculateTotals, which can also be called alone after products change. recalculateTotals
 * sums quantity times unit price, takes inclusive taxes out of the taxable lines, adds each
 * exclusive tax after any before-tax discount, and then applies any after-tax discount. The
 * products and taxResponses lists are state shared by the two methods; recalculateTotals writes
 * each tax's amount back into taxResponses and may write a discount amount into the job.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.db.repository.coroutines.AppRepository
import app.job.model.UtilityModel
import app.util2.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.BusinessTaxResponse
import com.velrevo.model.User
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.ProductEntity
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class StaffJobDetailViewModel(app: Application) : BaseViewModel(app) {

    var currentUser: User? = loadUser()
    /**
     * Tax entries parsed from the job's taxes JSON; recalculateTotals sets the amount of each
     * entry.
     */
    val taxResponses = ArrayList<BusinessTaxResponse>()

    val integerData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val jobData: MutableLiveData<JobWithCustomerModel?> by lazy { MutableLiveData<JobWithCustomerModel?>() }

    val subtotal: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val grandTotal: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val taxTotal: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val taxName: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val taxRate: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val currencyData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Display lines for the job's products, rebuilt by setJobData; null entries are left out of
     * every total.
     */
    val products: ArrayList<UtilityModel?> by lazy { ArrayList<UtilityModel?>() }

    @JvmField var discountAmount: BigDecimal? = null
    @JvmField var surchargeAmount: BigDecimal? = null

    val ready: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Shows zero totals and marks the model ready before any job is loaded.
     */
    init {
        subtotal.value = AppUtils.formatPrice(0.0)
        grandTotal.value = AppUtils.formatPrice(0.0)
        ready.value = true
    }

    /**
     * Sums quantity times unit price for each usable line and ignores the line's totalPrice field:
     * lines of 2 × 7.00 and 1 × 3.50 give 17.5. A NaN product is skipped, and an empty list gives
     * 0.0.
     */
    fun calculateProductTotal(): Double {
        var total = 0.0
        for (item in products) {
            // Only lines whose quantity and unit price are both present and non-blank, and not a
            // lone "." (a price is kept formatted, "7.00": it counts), count toward the total.
            if (item != null && item.quantity != null && item.quantity?.isNotBlank() == true && item.unitPrice != null && item.unitPrice?.isNotBlank() == true && item.quantity != "." && item.unitPrice != ".") {
                val itemTotal: Double = item.quantity?.toDouble()!! * item.unitPrice?.toDouble()!!
                if (!itemTotal.isNaN()) {
                    total += itemTotal
                }
            }
        }
        return total
    }

    /**
     * Must run on the main thread, since it calls setValue on LiveData. If the job or scheduleDao
     * is missing, products stay empty and jobData becomes null.
     */
    suspend fun setJobData(jobId: Int) {
        val db: AppRepository = MyBaseApp.instance.lHelper
        var jobWithCustomerModel =
            db.scheduleDao?.loadJobWithCustomer(jobId)
        // Cleared before loading, so calling this again for a job never doubles the product list.
        // taxResponses is cleared too, so repeated calls do not add the same taxes again.
        products.clear()
        taxResponses.clear()
        if (jobWithCustomerModel != null) {
            val productEntities: MutableList<ProductEntity?>? = jobWithCustomerModel.jobProductList?.toMutableList()
            if (productEntities != null) {
                for (productEntity in productEntities) {
                    val utilityModel = UtilityModel(
                        name = productEntity?.name,
                        description = productEntity?.description,
                        quantity = NumberFormat.getInstance(Locale.US).apply { isGroupingUsed = false }.format(productEntity?.quantity),
                        unitPrice = AppUtils.formatPrice(productEntity?.unitPrice),
                        totalPrice = AppUtils.formatPrice(productEntity?.totalPrice),
                        taxable = productEntity?.taxable,
                        addedByStaff = productEntity?.addedByStaff ?: false,
                        serviceType = if (productEntity?.productType.equals(
                                "Product",
                                ignoreCase = true
                            )
                        ) 1 else 0
                    )
                    products.add(utilityModel)
                }
            }
        }

        // The currency code falls back from the job to the current user, and then to the
        // currency-code string resource.
        var currencyResId = jobWithCustomerModel?.jobEntity?.currencyCode
        if (currencyResId == null) {
            currencyResId = currentUser?.currencyCode
            if (currencyResId == null) {
                currencyResId = getApplication<Application>().getString(R.string.lbl_currency_code_usd)
            }
        }

        currencyData.setValue(currencyResId)
        // The stored amount and tax are loaded each into the other's total; recalculateTotals below
        // replaces both.
        taxTotal.setValue(AppUtils.formatPrice(jobWithCustomerModel?.jobEntity?.amount))
        subtotal.setValue(AppUtils.formatPrice(jobWithCustomerModel?.jobEntity?.grossAmount))
        grandTotal.setValue(AppUtils.formatPrice(jobWithCustomerModel?.jobEntity?.taxAmount))
        jobData.value = jobWithCustomerModel

        if (jobData.value != null && jobData.value?.jobEntity != null && jobData.value?.jobEntity?.taxes != null) {
            if (jobData.value?.jobEntity?.taxes?.isNotBlank() == true) {
                // A parameterized type is built because List's element type is erased at runtime;
                // without it Gson would not produce BusinessTaxResponse objects.
                val type = TypeToken.getParameterized(
                    List::class.java, BusinessTaxResponse::class.java
                ).type
                val adapter =
                    Gson().fromJson<List<BusinessTaxResponse>>(
                        jobData.value?.jobEntity?.taxes,
                        type
                    )
                adapter?.let { taxResponses.addAll(it) }
            }
        }
        // Runs last because it reads products, taxResponses and jobData, which are all set above.
        recalculateTotals()
    }

    /**
     * Recomputes every total from products, taxResponses and the job's discount fields. subtotal
     * and grandTotal are read back and adjusted over several steps, so the order of the steps
     * below matters.
     */
    fun recalculateTotals() {
        var subTot = calculateProductTotal()

        subtotal.value = AppUtils.formatPrice(subTot)
        // With a before-tax discount (discountOn 0), the job's discountAmount comes off the gross
        // sum here, and exclusive taxes are added to this value further down.
        grandTotal.value =
            AppUtils.formatPrice(if (jobData.value?.jobEntity?.discountOn == 0) subTot-(jobData.value?.jobEntity?.discountAmount?:0.0) else subTot)

        // Only lines marked taxable take part in tax; the other lines still count in the subtotal.
        val taxed = products.filter { it?.taxable == true }

        // deep copy of the taxable items, so their prices can be changed below
        val gson = Gson()
        val str = gson.toJson(taxed)
        val taxedNew: List<UtilityModel?> = gson.fromJson(
            str,
            TypeToken.getParameterized(
                List::class.java,
                UtilityModel::class.java
            ).type
        )

        // Sums the rates of all inclusive taxes, so 6 and 4 give 10. Other entries add 0, and no
        // taxes give 0.0.
        var inclusiveTaxRate = taxResponses.map {
            if (it.taxFormat?.equals("inclusive", ignoreCase = true) == true) it.value?.toDouble()
                ?: 0.0 else 0.0
        }.takeIf { it.isNotEmpty() }?.sum() ?: 0.0

        var taxVal = 0.0;
        taxedNew.forEach { item ->
            //price is inclusive of taxes
            val purePrice = item?.totalPrice?.toDouble() ?: 0.0
            // Extracts the tax held in a tax-inclusive price: a line total of 110 at a rate of 10
            // gives 110 / 110 × 10 = 10, which leaves a net price of 100 on the copy.
            val taxAmount = purePrice / (100 + inclusiveTaxRate) * inclusiveTaxRate
            item?.totalPrice = AppUtils.formatPrice(item?.totalPrice?.toDouble()?.minus(taxAmount))
            taxVal += taxAmount
        }
        // The shown subtotal becomes the net sum with the inclusive tax taken out, while the grand
        // total keeps it in.
        subtotal?.setValue(AppUtils.formatPrice(subtotal?.value?.toDouble()?.minus(taxVal)))

        var producttotalwtax = 0.0f

        for (res in taxResponses) {
            if (res.taxFormat?.equals("exclusive", ignoreCase = true) == true) {
                var totalValue = 0.0f
                for (item in taxedNew) {
                    // Exclusive tax uses the copy's net price, from which inclusive tax was
                    // already removed above.
                    var totalPrice: Float = item?.totalPrice?.toFloat() ?: 0f
                    // take the job discount off the item price before taxing it
                    if ((jobData?.value?.jobEntity?.discountAmount?:0.0) > 0) {
                        if (jobData?.value?.jobEntity?.discountType == 0) {
                            if (jobData?.value?.jobEntity?.discountOn == 0) {
                                val percentage = jobData?.value?.jobEntity?.discountValue?.toFloat() ?: 0F
                                // For a percentage discount, discountValue is the percent; when
                                // discountValue is null, discountAmount is read as the percent. A
                                // price of 100 at 10 percent becomes 90.
                                totalPrice = if (jobData?.value?.jobEntity?.discountValue == null) {
                                    totalPrice-((jobData?.value?.jobEntity?.discountAmount?.toFloat()
                                        ?: 1f) * totalPrice) / 100.0f
                                } else {
                                    totalPrice - (percentage * totalPrice / 100.0f)
                                }
                            }
                        } else {
                            if (jobData?.value?.jobEntity?.discountOn == 0) {
                                // Other discount types spread discountValue over the lines by each
                                // line's share of the subtotal: a line of 50 in a subtotal of 200,
                                // with a discount of 20, loses 50 × 20 / 200 = 5.
                                val discount = (item?.totalPrice?.toFloat() ?: 0F) * (jobData?.value?.jobEntity?.discountValue?.toFloat() ?: 0F)
                                val discountFinal = discount / subTot
                                totalPrice -= discountFinal.toFloat()
                            }
                        }
                    }
                    // Adds this line's tax at this rate, so 90 at 5 percent adds 4.5.
                    totalValue += totalPrice * (res.value?.toFloat() ?: 0.0f) / 100
                    // amount is rewritten after every line, so after the loop it holds this tax's
                    // total over all taxable lines.
                    res.amount = BigDecimal(totalValue.toString())
                }
                // Exclusive tax is collected across every tax entry, and each entry's total is
                // also added to the grand total.
                producttotalwtax += totalValue
                grandTotal.value = AppUtils.formatPrice(
                    (grandTotal.value?.toDouble() ?: 0.0) + totalValue
                )
            } else {
                // this tax's share of the inclusive tax amount
                res.amount = BigDecimal(
                    ((res.value?.toDouble() ?: 0.0) * taxVal / inclusiveTaxRate).toString()
                )
            }
        }
        // Only the first tax entry's name and rate are published, even when there are several.
        val tRTem = taxResponses.firstOrNull()
        // Total tax is the inclusive tax taken out plus all exclusive tax.
        taxTotal.value = AppUtils.formatPrice(taxVal.toDouble() + producttotalwtax)
        taxName.value = tRTem?.name
        taxRate.value = AppUtils.formatPrice(tRTem?.value?.toDouble())

        // subTot is the gross product sum, so subTotFinal holds inclusive tax as well as the added
        // exclusive tax.
        val subTotFinal = subTot + producttotalwtax
        if (jobData?.value?.jobEntity?.discountOn == 1) {
            if (jobData?.value?.jobEntity?.discountType == 0) {
                // A discount after tax (discountOn 1): a percentage (discountType 0) is taken of the
                // subtotal plus exclusive tax. For example, 10 percent of 200 is 20, and that result
                // is written back into the job.
                val discountFinal = if (jobData?.value?.jobEntity?.discountValue == null) {
                    ((jobData?.value?.jobEntity?.discountAmount?.toFloat() ?: 1f) * subTotFinal) / 100.0
                } else {
                    ((jobData?.value?.jobEntity?.discountValue?.toFloat() ?: 1f) * subTotFinal) / 100.0
                }
                jobData?.value?.jobEntity?.discountAmount = discountFinal
                // postValue tells observers that the job changed, since its discountAmount was
                // modified in place.
                jobData.postValue(jobData?.value)
            }
            // Any positive discountAmount, whether fixed or just computed above, sets the grand
            // total to subTotFinal minus that amount, and the earlier grand total is dropped.
            if ((jobData?.value?.jobEntity?.discountAmount ?: 0.0) > 0) {
                grandTotal?.setValue(
                    AppUtils.formatPrice(
                        subTotFinal?.minus(
                            jobData?.value?.jobEntity?.discountAmount?.toDouble() ?: 0.0
                        )
                    )
                )
            }
        }
    }

}
