/*
 * Groups nullable job, customer and property ids with category name, customer name and property
 * entity, all defaulting null.
 */
package app.job.model

import field.service.schedule.management.software.database.entities.CustomerPropertyEntity

data class JobDeatailForStaff(
    var jobId: Int? = null,

    var customerId: Int? = null,

    var propertyId: Int? = null,

    var categoryName: String? = null,

    var customerPropertyEntity: CustomerPropertyEntity? = null,

    var customerName:String? = null
)
