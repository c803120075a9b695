/*
 * Rating holds one rating entry from JSON, with two BigDecimal scores, two text fields, a
 * createdAt Long and three related ids, and it parcels those fields in constructor order. CREATOR
 * must read them in that same order, so any added or moved field needs matching changes in both
 * places.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Rating(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("provider_rating")
    var providerRating: BigDecimal? = null,
    @SerializedName("staff_rating")
    var staffRating: BigDecimal? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("category_name")
    var categoryName: String? = null,
    @SerializedName("created_at")
    var createdAt: Long? = null,
    @SerializedName("customer_id")
    var customerId: Int? = null,
    @SerializedName("staff_id")
    var staffId: Int? = null,
    @SerializedName("job_id")
    var jobId: Int? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.id!!)
        }
        // Both scores use writeSerializable, which stores null itself, and a value such as 4.5 is
        // restored as an equal BigDecimal.
        out.writeSerializable(this.providerRating)
        out.writeSerializable(this.staffRating)
        out.writeString(this.comment)
        out.writeString(this.categoryName)
        // createdAt is a Long, so after the flag it uses writeLong, and reading it with readInt
        // would misalign every field after it.
        if (this.createdAt == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(this.createdAt!!)
        }
        if (this.customerId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.customerId!!)
        }
        if (this.staffId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.staffId!!)
        }
        if (this.jobId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.jobId!!)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Rating> {
            // The reader mirrors the writer: each nullable number checks its 0/1 flag before
            // reading, and the createdAt flag is followed by readLong to match writeLong.
            override fun createFromParcel(parcel: Parcel): Rating = Rating(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<Rating?> = arrayOfNulls(size)
        }
    }
}
