package app.data.customer.model

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is a caller-supplied primary key with no autoGenerate, so rows keep whatever ids they are
 * given.
 */
@Entity(tableName = "subscription_plans")
data class SubsPlans(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id:Int? = null,
    @ColumnInfo(name = "name")
    var name:String? = null,

    @ColumnInfo(name = "platform_code")
    var platformCode: Long? = null,
    @ColumnInfo(name = "code")
    var code:String? = null,
    @ColumnInfo(name = "sub_title")
    var subTitle:String? = null,
    @ColumnInfo(name = "short_desc")
    var shortDesc:String? = null,
    @ColumnInfo(name = "long_desc")
    var longDesc:String? = null,
    @ColumnInfo(name = "recurring_period")
    var recurringPeriod:Int? = null,
    @ColumnInfo(name = "status")
    var status:Int? = null,
    @ColumnInfo(name = "is_default")
    @NonNull
    var isDefault:Boolean? = null,
    @ColumnInfo(name = "environment")
    var environment:String? = null,
    @ColumnInfo(name = "limits")
    var limits:String? = null,
)
