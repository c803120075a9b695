/*
 * Describes one job-history entry that Gson decodes from snake_case JSON keys, with every field
 * nullable, and writes it into an Android Parcel for JobHistoryCreator to read back. Strings go
 * through writeString directly, while each nullable Int, the Long timeStamp and the teamMemberIds
 * list get a 0 or 1 flag first. Any field that is added, removed or reordered here must be changed
 * the same way in JobHistoryCreator.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobHistory(
    @JvmField @SerializedName("created_by") var createdBy: String? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("team_member_id") var teamMemberId: Int? = null,
    @SerializedName("user_id") var userId: Int? = null,
    @SerializedName("team_member_type") var teamMemberType: String? = null,
    @SerializedName("team_member_ids") var teamMemberIds: List<Int>? = null,
    @SerializedName("role_type") var roleType: String? = null,
    @JvmField @SerializedName("time_stamp") var timeStamp: Long? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("req_type") var reqType: String? = null,
    @SerializedName("staff_id") var staffId: Int? = null,
    @SerializedName("staff_name") var staffName: String? = null,
    @SerializedName("staff_profile_url") var staffProfileUrl: String? = null,
    @SerializedName("cancelled_by") var cancelledBy: String? = null,
    @SerializedName("converted_from_id") var convertedFromId: Int? = null,
    @SerializedName("converted_from_type") var convertedFromType: String? = null,
    @SerializedName("converted_by") var convertedBy: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobHistory> = JobHistoryCreator()
    }

    /**
     * Returns 0 because nothing written below is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Nullable numbers and lists are preceded by 0 (null) or 1 (present).
        out.writeString(createdBy)
        // For id = 7 the stream gets 1 then 7, and for null only a 0. This is why the reader tests
        // the flag before it reads a value.
        val idValue = id
        if (idValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(idValue)
        }
        val memberId = teamMemberId
        if (memberId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(memberId)
        }
        val user = userId
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(user)
        }
        out.writeString(teamMemberType)
        val memberIds = teamMemberIds
        if (memberIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the elements so the reader knows how many ints to take. An
            // empty list writes 1 then 0.
            out.writeInt(memberIds.size)
            for (memberIdItem in memberIds) {
                out.writeInt(memberIdItem)
            }
        }
        out.writeString(roleType)
        val stamp = timeStamp
        if (stamp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // timeStamp is written as an eight-byte Long, so the reader must use readLong here,
            // not readInt.
            out.writeLong(stamp)
        }
        out.writeString(type)
        out.writeString(reqType)
        val staff = staffId
        if (staff == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(staff)
        }
        out.writeString(staffName)
        out.writeString(staffProfileUrl)
        out.writeString(cancelledBy)
        val fromId = convertedFromId
        if (fromId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fromId)
        }
        out.writeString(convertedFromType)
        out.writeString(convertedBy)
    }
}
