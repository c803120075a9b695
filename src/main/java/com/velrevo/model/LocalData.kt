/*
 * Holds user account values that Gson decodes from JSON and that travel through Android Parcels.
 * Each Boolean and the Int id is written as a presence flag followed by the value, while the
 * strings go through writeString, which records null itself. createFromParcel passes its reads
 * positionally to the constructor, so they must follow both the write order and the constructor's
 * parameter order. LocalUserDataResponse relies on this same layout when it reads a LocalData
 * inline through CREATOR.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocalData(
        @field:SerializedName("name")
        var name: String? = null,


        @field:SerializedName("email")
        var email: String? = null,


        @field:SerializedName("has_more_branches")
        var hasMoreBranches: Boolean? = null,


        @field:SerializedName("is_status_off")
        @JvmField var isStatusOff: Boolean? = null,


        @field:SerializedName("user_profile_detail_id")
        var userProfileDetailId: Int? = null,


        @field:SerializedName("userType")
        var userType: String? = null,


        @field:SerializedName("authentication_token")
        var authenticationToken: String? = null,


        @field:SerializedName("currency_code")
        var currencyCode: String? = null,


        @field:SerializedName("payment_methods")
        var paymentMethods: String? = null



) : Parcelable {



    /**
     * Two instances are equal only when all nine fields match, and a null field equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalData) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (hasMoreBranches != other.hasMoreBranches) return false
        if (isStatusOff != other.isStatusOff) return false
        if (userProfileDetailId != other.userProfileDetailId) return false
        if (userType != other.userType) return false
        if (authenticationToken != other.authenticationToken) return false
        if (currencyCode != other.currencyCode) return false
        if (paymentMethods != other.paymentMethods) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31, in declaration order, with null
        // counting as 0, so reordering these lines changes every hash.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (hasMoreBranches?.hashCode() ?: 0)
        result = 31 * result + (isStatusOff?.hashCode() ?: 0)
        result = 31 * result + (userProfileDetailId?.hashCode() ?: 0)
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + (authenticationToken?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (paymentMethods?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LocalData(name=$name, email=$email, hasMoreBranches=$hasMoreBranches, isStatusOff=$isStatusOff, userProfileDetailId=$userProfileDetailId, userType=$userType, authenticationToken=$authenticationToken, currencyCode=$currencyCode, paymentMethods=$paymentMethods)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(email)
        // A nullable Boolean takes up to two ints: 0 alone for null, or 1 followed by 1 for true
        // or 0 for false. So false writes 1,0 and null writes just 0.
        if (hasMoreBranches == null) out.writeInt(0) else out.writeInt(1).run { if (hasMoreBranches!!) out.writeInt(1) else out.writeInt(0) }
        if (isStatusOff == null) out.writeInt(0) else out.writeInt(1).run { if (isStatusOff!!) out.writeInt(1) else out.writeInt(0) }
        // The profile id uses the same flag form, so id 42 writes 1 then 42.
        if (userProfileDetailId == null) out.writeInt(0) else out.writeInt(1).run { out.writeInt(userProfileDetailId!!) }
        out.writeString(userType)
        out.writeString(authenticationToken)
        out.writeString(currencyCode)
        out.writeString(paymentMethods)

    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<LocalData> = object : Parcelable.Creator<LocalData> {

            // Kotlin evaluates arguments left to right, so the reads run in write order: name,
            // email, the two flagged Booleans, the flagged id, then the four strings.
            override fun createFromParcel(parcel: Parcel) = LocalData(parcel.readString(),parcel.readString(),
                   when {
                       // This readInt consumes the presence flag; only a non-zero flag leads to
                       // reading the value int, and any non-zero value becomes true.
                       parcel.readInt() == 0 -> null
                       else -> parcel.readInt() != 0
                   },when {
                       parcel.readInt() == 0 -> null
                       else -> parcel.readInt() != 0
                   },
                   if (parcel.readInt() == 0) null else parcel.readInt(),

                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<LocalData>(size)

        }


    }



}
