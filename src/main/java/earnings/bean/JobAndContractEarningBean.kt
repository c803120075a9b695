/*
 * Describes one job or contract payment with its customer, staff and currency data, and derives
 * calendar fields from the payment time. Each getter builds a fresh Calendar from paymentAt in the
 * default time zone and locale, so results shift with the zone and nothing is cached.
 */
package earnings.bean

import field.service.schedule.management.software.database.entities.CurrencyEntity
import field.service.schedule.management.software.database.entities.CustomerEntity
import java.util.Calendar

data class JobAndContractEarningBean constructor(var id: Int? = null,
                                                 var currencyCode: String = "",
                                                 var invoiceNumber: String? = null,
                                                 var paymentAt: Long? = null,
                                                 var customerId: Int? = null,
                                                 var amount: Double? = null,
                                                 var startDate: Long? = null,
                                                 var endDate: Long? = null,
                                                 var categoryName: String? = null,
                                                 var type: Int=0,
                                                 var isPaid: Boolean? = null,
                                                 var branchId: Int? = 0,
                                                 var staffId: Int? = 0,
                                                 var teamMemberId: Int? = 0,
                                                 var teamMemberName: String? = null,
                                                 var branchCode: String? = null,
                                                 var customerBean: CustomerEntity? =null,
                                                 var currencyBean: CurrencyEntity? =null
                               ) {


    fun getPaymentCalendar(): Calendar{
        val pCalendar: Calendar=Calendar.getInstance()
        // A missing payment time falls back to 0, the epoch, so the fields read as that instant in
        // the local zone rather than failing.
        pCalendar.timeInMillis=paymentAt?:0
        return  pCalendar
    }

    // Calendar.DAY_OF_WEEK starts at 1 (Sunday); shifted so Sunday is 0
    fun getDayOfWeek(): Int {
        return getPaymentCalendar().get(Calendar.DAY_OF_WEEK) - 1
    }

    /**
     * The day of month starts at 1, unlike the month.
     */
    fun getDayOfMonth(): Int {
        return getPaymentCalendar().get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Uses the 24-hour field, so 3 PM returns 15.
     */
    fun getHourOfDay(): Int {
        return getPaymentCalendar().get(Calendar.HOUR_OF_DAY)
    }

    /**
     * Months are zero-based here, so a March payment returns 2.
     */
    fun getMonth(): Int {
        return getPaymentCalendar().get(Calendar.MONTH)
    }

    fun getYear(): Int {
        return getPaymentCalendar().get(Calendar.YEAR)
    }

}
