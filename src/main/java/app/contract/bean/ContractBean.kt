/*
 * Holds one contract's fields as a mutable data class. Every property is nullable and defaults to
 * null, so an instance can be built with no arguments and filled in later.
 */
package app.contract.bean

data class ContractBean (
    var id                :  Int?                    =  null  ,
    @JvmField var contractId        : String?                  =  null,
    var totalAmount       : Double?                  =  null,
    var customerId           : Int?                   =  null,
    var isPaid        : Boolean?                 =  null,
    var contractableId        : Int?                 =  null,
    @JvmField var serviceInterval        : String?                 =  null,
    @JvmField var startDate        : Long?                 =  null,
    @JvmField var isCancelled        : Boolean?                 =  null,
    @JvmField var endDate        : Long?                 =  null,


    )
