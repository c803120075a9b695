/*
 * Carries the list of due-days settings inside an invoice settings response. The list is parcelled
 * as a null marker, then its size, then each InvoiceSetting in turn, and the constructor rebuilds
 * it in the same order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceSettingResponseResponseData(
        @SerializedName("invoice_due_days")
        var invoiceDueDays: List<InvoiceSetting>? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceSettingResponseResponseData> {
            override fun createFromParcel(source: Parcel) = InvoiceSettingResponseResponseData(source)
            override fun newArray(size: Int): Array<InvoiceSettingResponseResponseData?> = arrayOfNulls(size)
        }
    }

    // The list is preceded by a null marker and its size
    constructor(source: Parcel) : this(
            if (source.readInt() != 0) {
                // The size both presizes the ArrayList and counts how many items to read; for two
                // settings the parcel holds 1, 2, then both settings' fields.
                val size = source.readInt()
                ArrayList<InvoiceSetting>(size).apply {
                    repeat(size) { add(InvoiceSetting.CREATOR.createFromParcel(source)) }
                }
            } else null
            )
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        invoiceDueDays.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                for (item in it) item.writeToParcel(this, flags)
            }
        }
    }
}
