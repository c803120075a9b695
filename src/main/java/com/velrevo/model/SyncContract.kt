/*
 * Carries the created, updated and deleted-id lists of contract entries, keyed for Gson through
 * @SerializedName and sent across components as a Parcelable. Each list becomes a presence flag,
 * then its size and its items, in the fixed order created, updated, deleted. SyncContractCreator
 * depends on that exact layout to read the object back.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncContract(@SerializedName("createdContractList") var createdContractList: List<ContractCategoryResponse>? = null,
                        @SerializedName("updatedContractList") var updatedContractList: List<ContractCategoryResponse>? = null,
                        @SerializedName("deletedContractList") var deletedContractList: List<Int>? = null) : Parcelable {

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, null writes just 0, while a list of three contracts writes 1, 3 and then
        // three ContractCategoryResponse bodies inline.
        when (createdContractList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(createdContractList!!.size)
                for (item in createdContractList!!) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        when (updatedContractList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(updatedContractList!!.size)
                for (item in updatedContractList!!) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        // Deleted entries are plain Int ids, so each one is a single writeInt with no nested body.
        when (deletedContractList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(deletedContractList!!.size)
                for (item in deletedContractList!!) {
                    out.writeInt(item)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncContract> = SyncContractCreator()
    }
}
