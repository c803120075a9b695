/*
 * Pairs a contract category row with its category and its service, which Room loads by matching
 * ids once the query has returned the category row.
 */
package app.data.customer.result

import androidx.room.Embedded
import androidx.room.Relation
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.ContractCategoryEntity
import field.service.schedule.management.software.database.entities.ServiceBean

/**
 * Each relation matches the same column name on both sides, and if no row matches, that field
 * stays null.
 */
data class ContractCategoryWithService (
    @Embedded @JvmField var contractCategoryEntity: ContractCategoryEntity,
    @Relation(
        parentColumn = "categ_primary_id",
        entityColumn = "categ_primary_id"
    ) @JvmField var categoryBean:CategoryBean? = null,

    @Relation(
        parentColumn = "service_primary_id",
        entityColumn = "service_primary_id"
    ) @JvmField var serviceBean:ServiceBean? = null
)
