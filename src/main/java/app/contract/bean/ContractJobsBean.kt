/*
 * Mutable data class for one job listed under a contract. Every property is nullable, and branchId
 * defaults to 0 rather than null.
 */
package app.contract.bean

data class ContractJobsBean (
    var id             :  Int?      =  null,
    var jobId             :  String?   =  null,
    var createdAt          :  Long?     =  null,
    var customerId            :  Int?     =  null,
    var amount            :  Double?    =  null,
    var categoryName             :  String?   =  null,
    var isPaid            :  Boolean?  =  null,
    var branchId            :  Int?  = 0
    )
