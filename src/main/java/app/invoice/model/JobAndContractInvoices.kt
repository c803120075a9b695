/*
 * Holds one invoice row with every field mutable and defaulted, so it can be built empty and
 * filled by key, as InvoicePaidUnpaidObserver does when it maps raw list items through a Gson
 * round trip.
 */
package app.invoice.model

import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CurrencyEntity
import field.service.schedule.management.software.database.entities.CustomerEntity

/**
 * Only type is non-nullable, so an item with no type value keeps 0, while the other missing fields
 * keep their defaults, such as currencyCode's empty string.
 */
data class JobAndContractInvoices(
    var id: Int? = null,
    var currencyCode: String? = "",
    var invoiceNumber: String? = null,
    var createdAt: Long? = null,
    var paymentAt: Long? = null,
    var prefferedDate: Long? = null,
    var prefferedTime: Long? = null,
    var customerId: Int? = null,
    var amount: Double? = null,
    var categoryName: String? = null,
    var type: Int = 0,
    var isPaid: Boolean? = null,
    var branchId: Int? = 0,
    var startDate: Long? = null,
    var endDate: Long? = null,
    var parentJobId: Int? = null,
    var branchBean: CompanyBranchesBean? = null,
    var customerEntity: CustomerEntity? = null,
    var currencyBean: CurrencyEntity? = null,
)
