package app.data.customer.result

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

/**
 * A customer with its properties (the CustomerPropertyEntity rows whose customerId is its id); the
 * query also returns a branch_id column.
 */
data class CustomerWithProperties(
    @Embedded @JvmField val customerBean: CustomerEntity? = null,
    @ColumnInfo(name = "branch_id")
    @JvmField val branchId: Int? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "customerId",
        entity = CustomerPropertyEntity::class
    ) @JvmField var properties: List<PropertyWithTaxBean?>? = null
)
