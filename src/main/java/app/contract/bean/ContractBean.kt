package app.contract.bean

/**
 * Every field is nullable and defaults to null, so a bean built with no arguments is valid;
 * startDate and endDate are Longs, and nothing here checks that endDate follows startDate.
 */
data class ContractBean (
    var id                :  Int?                    =  null  ,
    var contractId        : String?                  =  null,
    var totalAmount       : Double?                  =  null,
    var customerId           : Int?                   =  null,
    var isPaid        : Boolean?                 =  null,
    var contractableId        : Int?                 =  null,
    var serviceInterval        : String?                 =  null,
    var startDate        : Long?                 =  null,
    var isCancelled        : Boolean?                 =  null,
    var endDate        : Long?                 =  null,


    )
