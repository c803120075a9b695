/*
 * Rebuilds a JobUpdate from a Parcel by reading each property into a local variable, in exactly
 * the order JobUpdate.writeToParcel wrote them, then passing all of them to the JobUpdate
 * constructor. Flagged fields read an Int first and read the value only when that flag is
 * non-zero. Strings, the image list and BigDecimals rely on Parcel's own null handling, and the
 * nested JobTax and Product lists are rebuilt one element at a time through their CREATOR objects.
 * Because the layout carries no field names, one misplaced or mistyped read shifts every field
 * after it.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Holds no state, so the single instance stored in JobUpdate.CREATOR can serve every unparcel
 * call.
 */
class JobUpdateCreator:Parcelable.Creator<JobUpdate> {
    override fun createFromParcel(parcel: Parcel): JobUpdate {

        // An id written as 1, 5 is read here as flag 1, then value 5. A written 0 is the whole
        // slot, so the next read already belongs to jobType.
        val objectId_id: Int?
        if (parcel.readInt() == 0) {
            objectId_id = null
        } else {
            objectId_id = parcel.readInt()
        }

        val objectId_jobType: Int?
        if (parcel.readInt() == 0) {
            objectId_jobType = null
        } else {
            objectId_jobType = parcel.readInt()
        }

        val objectId_parentJobId: Int?
        if (parcel.readInt() == 0) {
            objectId_parentJobId = null
        } else {
            objectId_parentJobId = parcel.readInt()
        }
        val objectId_isVisitUpdate: Int?
        if (parcel.readInt() == 0) {
            objectId_isVisitUpdate = null
        } else {
            objectId_isVisitUpdate = parcel.readInt()
        }
        val objectId_interval: Int?
        if (parcel.readInt() == 0) {
            objectId_interval = null
        } else {
            objectId_interval = parcel.readInt()
        }
        val objectId_prefferedDates: ArrayList<Long>?
        if (parcel.readInt() == 0) {
            objectId_prefferedDates = null
        } else {
            // The size read first sets the ArrayList capacity. For size 0 the range 0..-1 is
            // empty, so the result is an empty list rather than null. Written values 1, 2, 10, 20
            // come back as [10, 20].
            val objectId_prefferedDates_size = parcel.readInt()
            objectId_prefferedDates = ArrayList<Long>(objectId_prefferedDates_size)
            for (objectId_i in 0..objectId_prefferedDates_size - 1) {
                objectId_prefferedDates.add(parcel.readLong())
            }
        }
        val objectId_isCustomDiscount: Boolean?
        if (parcel.readInt() == 0) {
            objectId_isCustomDiscount = null
        } else {
            // Any non-zero Int reads as true, which matches the 1 or 0 that writeToParcel stores
            // for true or false.
            objectId_isCustomDiscount = parcel.readInt() != 0
        }
        val objectId_userId: Int?
        if (parcel.readInt() == 0) {
            objectId_userId = null
        } else {
            objectId_userId = parcel.readInt()
        }
        // readString returns null where writeString was given null, so this slot consumes no
        // presence flag.
        val objectId_requestName: String?
        objectId_requestName = parcel.readString()
        val objectId_customerMessage: String?
        objectId_customerMessage = parcel.readString()
        val objectId_onSiteAssessment: Boolean?
        if (parcel.readInt() == 0) {
            objectId_onSiteAssessment = null
        } else {
            objectId_onSiteAssessment = parcel.readInt() != 0
        }
        val objectId_scheduleLater: Boolean?
        if (parcel.readInt() == 0) {
            objectId_scheduleLater = null
        } else {
            objectId_scheduleLater = parcel.readInt() != 0
        }
        val objectId_requestStartDate: Long?
        if (parcel.readInt() == 0) {
            objectId_requestStartDate = null
        } else {
            // readLong matches the writeLong used for every date and time field. Reading an Int
            // here would leave bytes behind and shift all later fields.
            objectId_requestStartDate = parcel.readLong()
        }
        val objectId_requestEndDate: Long?
        if (parcel.readInt() == 0) {
            objectId_requestEndDate = null
        } else {
            objectId_requestEndDate = parcel.readLong()
        }
        val objectId_serviceDetail: String?
        objectId_serviceDetail = parcel.readString()
        val objectId_visitDate: Long?
        if (parcel.readInt() == 0) {
            objectId_visitDate = null
        } else {
            objectId_visitDate = parcel.readLong()
        }
        val objectId_alternateVisitDate: Long?
        if (parcel.readInt() == 0) {
            objectId_alternateVisitDate = null
        } else {
            objectId_alternateVisitDate = parcel.readLong()
        }
        val objectId_preferableTime: Int?
        if (parcel.readInt() == 0) {
            objectId_preferableTime = null
        } else {
            objectId_preferableTime = parcel.readInt()
        }
        val objectId_reqType: String?
        objectId_reqType = parcel.readString()
        val objectId_forms: String?
        objectId_forms = parcel.readString()
        val objectId_teamMemberIds: String?
        objectId_teamMemberIds = parcel.readString()
        // convertedFromId is flagged, but the convertedFromType just after it is a plain string.
        // The read sequence has to mirror that mix field by field.
        val objectId_convertedFromId: Int?
        if (parcel.readInt() == 0) {
            objectId_convertedFromId = null
        } else {
            objectId_convertedFromId = parcel.readInt()
        }
        val objectId_convertedFromType: String?
        objectId_convertedFromType = parcel.readString()
        val objectId_teamMemberId: Int?
        if (parcel.readInt() == 0) {
            objectId_teamMemberId = null
        } else {
            objectId_teamMemberId = parcel.readInt()
        }
        val objectId_teamMemberType: String?
        objectId_teamMemberType = parcel.readString()
        val objectId_customerId: Int?
        if (parcel.readInt() == 0) {
            objectId_customerId = null
        } else {
            objectId_customerId = parcel.readInt()
        }
        val objectId_jobEndTime: Long?
        if (parcel.readInt() == 0) {
            objectId_jobEndTime = null
        } else {
            objectId_jobEndTime = parcel.readLong()
        }
        val objectId_instruction: String?
        objectId_instruction = parcel.readString()
        val objectId_propertyId: Int?
        if (parcel.readInt() == 0) {
            objectId_propertyId = null
        } else {
            objectId_propertyId = parcel.readInt()
        }
        val objectId_prefferedDate: Long?
        if (parcel.readInt() == 0) {
            objectId_prefferedDate = null
        } else {
            objectId_prefferedDate = parcel.readLong()
        }
        val objectId_prefferedTime: Long?
        if (parcel.readInt() == 0) {
            objectId_prefferedTime = null
        } else {
            objectId_prefferedTime = parcel.readLong()
        }
        val objectId_endTime: Long?
        if (parcel.readInt() == 0) {
            objectId_endTime = null
        } else {
            objectId_endTime = parcel.readLong()
        }
        val objectId_notes: String?
        objectId_notes = parcel.readString()
        // createStringArrayList pairs with writeStringList and returns null when a null list was
        // written.
        val objectId_images: ArrayList<String>?
        objectId_images = parcel.createStringArrayList();
        val objectId_priority: String?
        objectId_priority = parcel.readString()
        val objectId_timezone: String?
        objectId_timezone = parcel.readString()
        val objectId_status: Int?
        if (parcel.readInt() == 0) {
            objectId_status = null
        } else {
            objectId_status = parcel.readInt()
        }
        // readSerializable returns the deserialized object or null. The cast accepts null, but it
        // throws ClassCastException if the slot holds some other type, which can only happen when
        // reads and writes are out of step.
        val objectId_amount: BigDecimal?
        objectId_amount = parcel.readSerializable() as BigDecimal?
        val objectId_isTwoSteps: Boolean?
        if (parcel.readInt() == 0) {
            objectId_isTwoSteps = null
        } else {
            objectId_isTwoSteps = parcel.readInt() != 0
        }
        val objectId_assignToSelf: Boolean?
        if (parcel.readInt() == 0) {
            objectId_assignToSelf = null
        } else {
            objectId_assignToSelf = parcel.readInt() != 0
        }
        val objectId_discountOn: Int?
        if (parcel.readInt() == 0) {
            objectId_discountOn = null
        } else {
            objectId_discountOn = parcel.readInt()
        }
        val objectId_discountType: Int?
        if (parcel.readInt() == 0) {
            objectId_discountType = null
        } else {
            objectId_discountType = parcel.readInt()
        }
        val objectId_categoryId: Int?
        if (parcel.readInt() == 0) {
            objectId_categoryId = null
        } else {
            objectId_categoryId = parcel.readInt()
        }
        val objectId_discountValue: BigDecimal?
        objectId_discountValue = parcel.readSerializable() as BigDecimal?
        val objectId_pdfUpdate: Boolean?
        if (parcel.readInt() == 0) {
            objectId_pdfUpdate = null
        } else {
            objectId_pdfUpdate = parcel.readInt() != 0
        }
        // These three amounts are read back to back because writeToParcel serialized them
        // consecutively, straight after the pdfUpdate flag.
        val objectId_grossAmount: BigDecimal?
        objectId_grossAmount = parcel.readSerializable() as BigDecimal?
        val objectId_taxAmount: BigDecimal?
        objectId_taxAmount = parcel.readSerializable() as BigDecimal?
        val objectId_discountAmount: BigDecimal?
        objectId_discountAmount = parcel.readSerializable() as BigDecimal?
        val objectId_businessableId: Int?
        if (parcel.readInt() == 0) {
            objectId_businessableId = null
        } else {
            objectId_businessableId = parcel.readInt()
        }
        val objectId_businessableType: String?
        objectId_businessableType = parcel.readString()
        val objectId_signatureUrl: String?
        objectId_signatureUrl = parcel.readString()
        val objectId_currencyCode: String?
        objectId_currencyCode = parcel.readString()
        val objectId_jobTaxIds: String?
        objectId_jobTaxIds = parcel.readString()
        val objectId_jobTaxesAttributes: ArrayList<JobTax>?
        if (parcel.readInt() == 0) {
            objectId_jobTaxesAttributes = null
        } else {
            val objectId_jobTaxesAttributes_size = parcel.readInt()
            objectId_jobTaxesAttributes = ArrayList<JobTax>(objectId_jobTaxesAttributes_size)
            var objectId_jobTaxesAttributes_i = 0
            // The loop stops once the counter equals the written size, so a size of 0 gives an
            // empty list. Each JobTax.CREATOR.createFromParcel call must consume exactly what one
            // JobTax wrote, because the elements sit back to back with nothing between them.
            while (objectId_jobTaxesAttributes_i != objectId_jobTaxesAttributes_size) {
                objectId_jobTaxesAttributes.add(JobTax.CREATOR.createFromParcel(parcel))
                objectId_jobTaxesAttributes_i++
            }
        }
        // This is the last slot, so when this loop ends the parcel position is just past
        // everything writeToParcel wrote for this JobUpdate.
        val objectId_productsAttributes: ArrayList<Product>?
        if (parcel.readInt() == 0) {
            objectId_productsAttributes = null
        } else {
            val objectId_productsAttributes_size = parcel.readInt()
            objectId_productsAttributes = ArrayList<Product>(objectId_productsAttributes_size)
            var objectId_productsAttributes_i = 0
            while (objectId_productsAttributes_i != objectId_productsAttributes_size) {
                objectId_productsAttributes.add(Product.CREATOR.createFromParcel(parcel))
                objectId_productsAttributes_i++
            }
        }
        // Arguments are passed by position in constructor-parameter order. Inserting a constructor
        // parameter without updating this call would put values into the wrong properties wherever
        // neighbouring types happen to match.
        return JobUpdate(objectId_id,objectId_jobType,objectId_parentJobId,objectId_isVisitUpdate,objectId_interval,objectId_prefferedDates,objectId_isCustomDiscount,objectId_userId,objectId_requestName,objectId_customerMessage,objectId_onSiteAssessment,objectId_scheduleLater,objectId_requestStartDate,objectId_requestEndDate,objectId_serviceDetail,objectId_visitDate,objectId_alternateVisitDate,objectId_preferableTime,objectId_reqType,objectId_forms,objectId_teamMemberIds,objectId_convertedFromId,objectId_convertedFromType,objectId_teamMemberId,objectId_teamMemberType,objectId_customerId,objectId_jobEndTime,objectId_instruction,objectId_propertyId,objectId_prefferedDate,objectId_prefferedTime,objectId_endTime,objectId_notes,objectId_images,objectId_priority,objectId_timezone,objectId_status,objectId_amount,objectId_isTwoSteps,objectId_assignToSelf,objectId_discountOn,objectId_discountType,objectId_categoryId,objectId_discountValue,objectId_pdfUpdate,objectId_grossAmount,objectId_taxAmount,objectId_discountAmount,objectId_businessableId,objectId_businessableType,objectId_signatureUrl,objectId_currencyCode,objectId_jobTaxIds,objectId_jobTaxesAttributes,objectId_productsAttributes)
    }

    /**
     * Parcelable.Creator requires this for building typed arrays. arrayOfNulls fills every slot
     * with null, so newArray(3) returns [null, null, null].
     */
    override fun newArray(size: Int): Array<JobUpdate?> {
        return arrayOfNulls(size)
    }

}
