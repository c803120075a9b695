package app.data.customer.result

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.PropertyEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

/**
 * The query must return a branch_id column; properties are matched where customer_address equals
 * it.
 */
data class CustomerWithPropertyBean(
    @Embedded val customerBean: CustomerEntity? = null,
    @ColumnInfo(name = "branch_id")
    val branchId: Int? = null,
    @Relation(
        parentColumn = "branch_id",
        entityColumn = "customer_address",
        entity = PropertyEntity::class
    )var list: List<PropertyWithTaxBean?>? = null
)
