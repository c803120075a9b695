/*
 * Rebuilds JobFormsResponseResponseData from a Parcel by reading the flag, the count and that many
 * FCForm objects, mirroring its writeToParcel.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class JobFormsResponseResponseDataCreator : Parcelable.Creator<JobFormsResponseResponseData> {
  override fun createFromParcel(parcel: Parcel): JobFormsResponseResponseData {
    val forms: ArrayList<FCForm>?
    if (parcel.readInt() == 0) {
      forms = null
    } else {
      val size = parcel.readInt()
      forms = ArrayList(size)
      var index = 0
      // A count of 0 skips the loop, which gives an empty list that stays distinct from the null
      // case.
      while (index != size) {
        forms.add(FCForm.CREATOR.createFromParcel(parcel))
        index++
      }
    }
    return JobFormsResponseResponseData(forms)
  }

  override fun newArray(size: Int): Array<JobFormsResponseResponseData?> {
    return arrayOfNulls(size)
  }
}
