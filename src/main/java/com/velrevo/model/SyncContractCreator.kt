/*
 * Reconstructs a SyncContract by consuming the parcel in the same order that
 * SyncContract.writeToParcel wrote it. Every section is a flag, then, when present, a size and
 * that many entries: ContractCategoryResponse bodies for created and updated, and raw ints for
 * deleted.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class SyncContractCreator : Parcelable.Creator<SyncContract> {
    /**
     * Kotlin evaluates these named arguments top to bottom, so moving one would shift every later
     * read out of step.
     */
    override fun createFromParcel(parcel: Parcel): SyncContract = SyncContract(
            createdContractList = when (parcel.readInt()) {
                // Only a flag of exactly 0 means null; any nonzero value is treated as present.
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val pendingContracts = ArrayList<ContractCategoryResponse>(size)
                    for (index in 0 until size) {
                        // ContractCategoryResponse.CREATOR consumes one inline body, which matches
                        // how item.writeToParcel wrote it.
                        pendingContracts.add(ContractCategoryResponse.CREATOR.createFromParcel(parcel))
                    }
                    pendingContracts
                }
            },
            updatedContractList = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val pendingContracts = ArrayList<ContractCategoryResponse>(size)
                    for (index in 0 until size) {
                        pendingContracts.add(ContractCategoryResponse.CREATOR.createFromParcel(parcel))
                    }
                    pendingContracts
                }
            },
            deletedContractList = when (parcel.readInt()) {
                0 -> null
                else -> {
                    // The size read here tells the loop how many int ids to consume.
                    val size = parcel.readInt()
                    val pendingIds = ArrayList<Int>(size)
                    for (index in 0 until size) {
                        pendingIds.add(parcel.readInt())
                    }
                    pendingIds
                }
            }
    )

    override fun newArray(size: Int): Array<SyncContract?> = arrayOfNulls(size)
}
