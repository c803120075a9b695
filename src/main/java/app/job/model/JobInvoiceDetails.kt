/*
 * Bundles one required JobEntity with its optional customer, branch, utility and product lists,
 * currency, and property-with-tax records, so they can travel together as one value.
 */
package app.job.model

import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CurrencyEntity
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.JobEntity
import field.service.schedule.management.software.database.entities.ProductEntity
import field.service.schedule.management.software.database.entities.UtilityEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

data class JobInvoiceDetails(
    @JvmField var jobEntity: JobEntity,

    @JvmField var customerEntity: CustomerEntity? = null,

    @JvmField var branchEntity: CompanyBranchesBean? = null,

    var jobUtilityList: List<UtilityEntity>? = null,

    var jobProductList: List<ProductEntity>? = null,

    var currencyBean: CurrencyEntity? = null,

    @JvmField var propertyEntity: PropertyWithTaxBean? = null
)
