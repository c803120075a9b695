/*
 * Rebuilds an FCForm from a Parcel by reading values in exactly the order FCForm.writeToParcel
 * wrote them, then passes them by position to the data class constructor. Each nullable int,
 * boolean or list starts with a presence flag. Nested lists are filled by the element types' own
 * CREATORs, which advance the same parcel position, so each element reader must consume exactly
 * what its writer produced.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class FCFormCreator : Parcelable.Creator<FCForm> {
    override fun createFromParcel(parcel: Parcel): FCForm {
        val jobUuid = parcel.readString()
        val formUuid = parcel.readString()
        val fUuid = parcel.readString()
        val fsUuid = parcel.readString()
        val formName = parcel.readString()
        val uuid = parcel.readString()
        // Any non-zero flag counts as present, and only then does the second readInt run, so a
        // null status consumes one int and a present one consumes two.
        val status = if (parcel.readInt() == 0) null else parcel.readInt()
        val selected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val deletedAt = parcel.readString()
        val createdAt = parcel.readString()
        val updatedAt = parcel.readString()
        // The size read after the flag sets both the list's starting capacity and the loop count;
        // a negative size from a malformed parcel makes the ArrayList constructor throw
        // IllegalArgumentException.
        val attachTo: ArrayList<FCAttach>? = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<FCAttach>(size).also { list ->
                repeat(times = size) { list += FCAttach.CREATOR.createFromParcel(parcel) as FCAttach }
            }
        }
        val fieldsSchema: ArrayList<FCSection>? = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<FCSection>(size).also { list ->
                repeat(times = size) { list += FCSection.CREATOR.createFromParcel(parcel) as FCSection }
            }
        }
        val formSchema: ArrayList<FCSection>? = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<FCSection>(size).also { list ->
                repeat(times = size) { list += FCSection.CREATOR.createFromParcel(parcel) as FCSection }
            }
        }
        val submittedForm: ArrayList<FCSection>? = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<FCSection>(size).also { list ->
                repeat(times = size) { list += FCSection.CREATOR.createFromParcel(parcel) as FCSection }
            }
        }
        val isSelected = parcel.readInt() != 0

        // The arguments are positional and must follow FCForm's constructor order.
        return FCForm(
            jobUuid,
            formUuid,
            fUuid,
            fsUuid,
            formName,
            uuid,
            status,
            selected,
            deletedAt,
            createdAt,
            updatedAt,
            attachTo,
            fieldsSchema,
            formSchema,
            submittedForm,
            isSelected
        )
    }

    override fun newArray(size: Int): Array<FCForm?> = arrayOfNulls(size)
}
