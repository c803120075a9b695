/*
 * Reverses JobResponseResponseData.writeToParcel section by section: a flagged job, then flagged
 * and counted lists of JobData, FCForm and ints, then a flagged parentJobStatus. JobData elements
 * come from parcelableCreator, which resolves the Parcelable creator for JobData, while FCForm
 * uses its CREATOR field directly.
 */
package com.velrevo.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class JobResponseResponseDataCreator : Parcelable.Creator<JobResponseResponseData> {
  override fun createFromParcel(parcel: Parcel): JobResponseResponseData {
    val job = if (parcel.readInt() == 0) null else parcelableCreator<JobData>().createFromParcel(parcel)
    val jobs: ArrayList<JobData>?
    if (parcel.readInt() == 0) {
      jobs = null
    } else {
      val size = parcel.readInt()
      // ArrayList(size) only preallocates space. The list still starts empty, and the loop adds
      // exactly size elements.
      jobs = ArrayList(size)
      var index = 0
      while (index != size) {
        jobs.add(parcelableCreator<JobData>().createFromParcel(parcel))
        index++
      }
    }
    val forms: ArrayList<FCForm>?
    if (parcel.readInt() == 0) {
      forms = null
    } else {
      val size = parcel.readInt()
      forms = ArrayList(size)
      var index = 0
      while (index != size) {
        forms.add(FCForm.CREATOR.createFromParcel(parcel))
        index++
      }
    }
    val deletedVisitIds: ArrayList<Int>?
    if (parcel.readInt() == 0) {
      deletedVisitIds = null
    } else {
      val size = parcel.readInt()
      deletedVisitIds = ArrayList(size)
      var index = 0
      while (index != size) {
        deletedVisitIds.add(parcel.readInt())
        index++
      }
    }
    // The flag test is inverted compared with the other fields but means the same: nonzero reads a
    // value, and zero gives null.
    val parentJobStatus = if (parcel.readInt() != 0) parcel.readInt() else null
    return JobResponseResponseData(job, jobs, forms, deletedVisitIds, parentJobStatus)
  }

  override fun newArray(size: Int): Array<JobResponseResponseData?> {
    return arrayOfNulls(size)
  }
}
