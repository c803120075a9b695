package app.job.model

import field.service.schedule.management.software.database.entities.CurrencyEntity
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.JobEntity
import field.service.schedule.management.software.database.entities.ProductEntity
import field.service.schedule.management.software.database.entities.UserEntity
import field.service.schedule.management.software.database.entities.UtilityEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

/**
 * A job as its staff member works it (ScheduleDao.loadJobDetailForStaff): the job with its
 * customer, property, products, service items, currency and team.
 */
data class JobDetailForStaff(
    var jobEntity: JobEntity,
    var customerEntity: CustomerEntity? = null,
    var propertyEntity: PropertyWithTaxBean? = null,
    var jobProductList: List<ProductEntity>? = null,
    var jobUtilityList: List<UtilityEntity>? = null,
    var currencyBean: CurrencyEntity? = null,
    var teamMembersId: List<Int>? = null,
    var teamMembers: List<UserEntity>? = null
)
