/*
 * Reads a JobHistory back from a Parcel in the exact order JobHistory.writeToParcel wrote it. Each
 * 0 flag becomes null; otherwise the value that follows is read. All seventeen values are then
 * passed to the constructor by position.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class JobHistoryCreator : Parcelable.Creator<JobHistory> {
  override fun createFromParcel(parcel: Parcel): JobHistory {
    val createdBy = parcel.readString()
    // The flag read and the value read are separate calls. For a stream of 0, 1, 9, id becomes
    // null and teamMemberId becomes 9.
    val id = if (parcel.readInt() == 0) null else parcel.readInt()
    val teamMemberId = if (parcel.readInt() == 0) null else parcel.readInt()
    val userId = if (parcel.readInt() == 0) null else parcel.readInt()
    val teamMemberType = parcel.readString()
    val teamMemberIds: ArrayList<Int>?
    if (parcel.readInt() == 0) {
      teamMemberIds = null
    } else {
      val size = parcel.readInt()
      teamMemberIds = ArrayList(size)
      var index = 0
      while (index != size) {
        teamMemberIds.add(parcel.readInt())
        index++
      }
    }
    val roleType = parcel.readString()
    val timeStamp = if (parcel.readInt() == 0) null else parcel.readLong()
    val type = parcel.readString()
    val reqType = parcel.readString()
    val staffId = if (parcel.readInt() == 0) null else parcel.readInt()
    val staffName = parcel.readString()
    val staffProfileUrl = parcel.readString()
    val cancelledBy = parcel.readString()
    val convertedFromId = if (parcel.readInt() == 0) null else parcel.readInt()
    val convertedFromType = parcel.readString()
    val convertedBy = parcel.readString()
    // Arguments are positional, so their order must follow the JobHistory constructor, not the
    // parcel layout, though here the two coincide.
    return JobHistory(
      createdBy, id, teamMemberId, userId, teamMemberType, teamMemberIds, roleType, timeStamp, type, reqType,
      staffId, staffName, staffProfileUrl, cancelledBy, convertedFromId, convertedFromType, convertedBy
    )
  }

  override fun newArray(size: Int): Array<JobHistory?> {
    return arrayOfNulls(size)
  }
}
