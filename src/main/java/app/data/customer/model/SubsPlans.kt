/*
 * Describes one plan per row in a Room table keyed by id. Each column is nullable and defaults to
 * null, so an instance can be created empty and set field by field before it is stored.
 */
package app.data.customer.model

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * limits is kept as a single text column, and platformCode is a number while code is text.
 */
@Entity
data class SubsPlans(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id:Int? = null,
    @ColumnInfo(name = "name")
    var name:String? = null,

    @ColumnInfo(name = "platformCode")
    var platformCode: Long? = null,
    @ColumnInfo(name = "code")
    var code:String? = null,
    @ColumnInfo(name = "subTitle")
    var subTitle:String? = null,
    @ColumnInfo(name = "shortDesc")
    var shortDesc:String? = null,
    @ColumnInfo(name = "longDesc")
    var longDesc:String? = null,
    @ColumnInfo(name = "recurringPeriod")
    var recurringPeriod:Int? = null,
    @ColumnInfo(name = "status")
    var status:Int? = null,
    @ColumnInfo(name = "isDefault")
    @NonNull
    var isDefault:Boolean? = null,
    @ColumnInfo(name = "environment")
    var environment:String? = null,
    @ColumnInfo(name = "limits")
    var limits:String? = null,
)
