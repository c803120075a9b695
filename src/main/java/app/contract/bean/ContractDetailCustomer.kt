package app.contract.bean

import android.graphics.Color

/**
 * Unlike the other fields, branchCode defaults to an empty string and placeHolderColor is
 * non-null, defaulting to Color.CYAN when none is given.
 */
data class ContractDetailCustomer (
    var id                   :  Int?     =  null,
    var name                 :  String?  =  null,
    var email                :  String?  =  null,
    var phoneNumber          :  String?  =  null,
    var profileImage         : String?  = null,
    var address        : String?  =  null,
    var branchCode        : String?  = "",
    var placeHolderColor : Int = Color.CYAN

    )
