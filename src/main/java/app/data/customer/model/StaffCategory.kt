package app.data.customer.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Composite key allows each staff and category pair once.
 */
@Entity(primaryKeys = ["staffId", "categoryId"])
data class StaffCategory(
    @ColumnInfo(name = "staffId") var staffId: Int = 0,
    @ColumnInfo(name = "categoryId") var categoryId: Int = 0)
