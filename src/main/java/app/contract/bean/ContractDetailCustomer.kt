/*
 * Mutable data class holding the customer details shown with a contract.
 */
package app.contract.bean

import android.graphics.Color

/**
 * Most fields default to null, but branchCode has a non-null default and placeHolderColor is a
 * non-null Int set to Color.CYAN, so a new instance always has a colour.
 */
data class ContractDetailCustomer (
    @JvmField var id                   :  Int?     =  null,
    @JvmField var name                 :  String?  =  null,
    @JvmField var email                :  String?  =  null,
    @JvmField var phoneNumber          :  String?  =  null,
    var profileImage         : String?  = null,
    @JvmField var address        : String?  =  null,
    @JvmField var branchCode        : String?  = "",
    var placeHolderColor : Int = Color.CYAN

    )
