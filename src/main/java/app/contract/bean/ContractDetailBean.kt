package app.contract.bean

/**
 * Every part is optional, so callers must handle a null or absent list, jobListing or
 * contractEntity; branchEntity is only an Int.
 */
data class ContractDetailBean (
    var contractEntity        :  ContractBean?       =  null,
    var customerEntity        :  ContractDetailCustomer?        =  null,
    var list                    :  List<ContractCategoryBean>?           =  null,
    var branchEntity        :  Int?        =  null,
    var jobListing               :  List<ContractJobsBean>?              =  null,


    )
