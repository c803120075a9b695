/*
 * Receives rows from a Room query, with each selected column mapped by name to a field; as it is
 * not an entity, it creates no table.
 */
package app.data.customer.result

import androidx.room.ColumnInfo

/**
 * Only currencyCode and type are non-nullable, defaulting to an empty string and 0. branchId is
 * nullable yet starts at 0, and the columns fid_customer and ftransaction_fbranch_id fill
 * customerId and branchId.
 */
data class JobAndContractTransaction(
    @ColumnInfo(name = "id")
    var id:Int? = null,
    @ColumnInfo(name = "currency_code")
    @JvmField var currencyCode:String = "",
    @ColumnInfo(name = "invoice_number")
    var invoiceNumber:String? = null,
    @ColumnInfo(name = "created_at")
    var createdAt:Long? = null,
    @ColumnInfo(name = "preferred_date")
    var prefferedDate:Long? = null,
    @ColumnInfo(name = "preferred_time")
    var prefferedTime:Long? = null,
    @ColumnInfo(name = "fid_customer")
    var customerId:Int? = null,
    @ColumnInfo(name = "amount")
    var amount: Double? = null,
    @ColumnInfo(name = "start_date")
    var startDate:Long? = null,
    @ColumnInfo(name = "end_date")
    var endDate:Long? = null,
    @ColumnInfo(name = "categoryName")
    var categoryName:String? = null,
    @ColumnInfo(name = "type")
    var type: Int = 0,
    @ColumnInfo(name = "is_paid")
    var isPaid:Boolean? = null,
    @ColumnInfo(name = "ftransaction_fbranch_id")
    var branchId:Int? = 0
)
