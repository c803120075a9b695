/*
 * Builds a contract with its customer, its categories and its branch. Room fills the embedded
 * contract from the query row, then loads each relation by matching columns. It nests
 * ContractCategoryWithService so that every category also carries its category and its service.
 */
package app.data.customer.result

import androidx.room.Embedded
import androidx.room.Relation
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.ContractCategoryEntity
import field.service.schedule.management.software.database.entities.ContractEntity
import field.service.schedule.management.software.database.entities.CustomerEntity

/**
 * The branch lookup links the contract's location_id to customer_branch_id.
 */
data class ContractWithContractCategories(
    @Embedded @JvmField var contractEntity:ContractEntity? = null,
    @Relation(
        parentColumn = "Customer_primary_id",
        entityColumn = "Customer_primary_id"
    ) @JvmField var customerEntity:CustomerEntity? = null,
    @Relation(
        parentColumn = "b_contract_id",
        entityColumn = "contract_id",
        entity = ContractCategoryEntity::class
    ) @JvmField var contractCategories:List<ContractCategoryWithService>? = null,
    @Relation(
        parentColumn = "location_id",
        entityColumn = "customer_branch_id"
    ) @JvmField var branchEntity: CompanyBranchesBean? = null)
