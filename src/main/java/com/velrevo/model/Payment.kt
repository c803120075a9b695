/*
 * Pairs an optional JobData with an optional ContractCategoryResponse as parsed by Gson, and
 * writes them into a Parcel one after the other, each behind a presence flag. The reader must
 * consume job before contract, matching the write order.
 */
package com.velrevo.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName("job")
    var job: JobData? = null,

    @SerializedName("contract")
    var contract: ContractCategoryResponse? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        val job = job
        if (job == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The job's own fields follow its flag directly, so the reader hands the parcel to the
            // JobData creator at this position.
            job.writeToParcel(parcel, flags)
        }
        val contract = contract
        if (contract == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            contract.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                // JobData's creator comes from parcelize's parcelableCreator, while the contract
                // uses its CREATOR field directly. Both read their nested fields inline. The two
                // flag checks are written as == 0 and != 0 but mean the same thing.
                return Payment(
                    if (parcel.readInt() == 0)
                        null
                    else parcelableCreator<JobData>().createFromParcel(parcel),
                    if (parcel.readInt() != 0)
                        ContractCategoryResponse.CREATOR.createFromParcel(parcel)
                    else null
                )
            }

            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
