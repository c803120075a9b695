/*
 * Gathers a contract, its customer, its category list, its job list and an Int branchEntity into
 * one data class. Every field is nullable and is exposed to Java through @JvmField.
 */
package app.contract.bean

data class ContractDetailBean (
    @JvmField var contractEntity        :  ContractBean?       =  null,
    @JvmField var customerEntity        :  ContractDetailCustomer?        =  null,
    @JvmField var list                    :  List<ContractCategoryBean>?           =  null,
    @JvmField var branchEntity        :  Int?        =  null,
    @JvmField var jobListing               :  List<ContractJobsBean>?              =  null,


    )
