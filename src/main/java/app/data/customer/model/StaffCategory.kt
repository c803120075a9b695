package app.data.customer.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Composite key allows each staff and category pair once; cascades remove the pair when either
 * parent goes.
 */
@Entity(
    tableName = "staff_category",
    primaryKeys = ["staff_primary_id", "categ_primary_id"],
    foreignKeys = [
        ForeignKey(
            entity = app.util.data.model.Employee::class,
            parentColumns = arrayOf("staff_primary_id"),
            childColumns = arrayOf("staff_primary_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE),
        ForeignKey(
            entity = app.data.customer.model.Category::class,
            parentColumns = arrayOf("categ_primary_id"),
            childColumns = arrayOf("categ_primary_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE)
    ]
)
/**
 * Unlike the job team tables, these columns set no index, so cascades from the category side scan
 * this table.
 */
data class StaffCategory(
    @ColumnInfo(name = "staff_primary_id") var staffId: Int = 0,
    @ColumnInfo(name = "categ_primary_id") var categoryId: Int = 0)
