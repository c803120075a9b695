/*
 * Records one entry in a job's history (creator or canceller, role, time, type, staff and team
 * member, conversion source, request type) and makes it Parcelable. writeToParcel and
 * createFromParcel go through the thirteen constructor fields in the same order, so adding or
 * reordering a field means changing both, along with equals, hashCode and toString. The non-null
 * fields id, timeStamp, type and jobId are written directly. Nullable Ints carry a presence flag,
 * while nullable Strings rely on Parcel's own null handling.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable

class JobHistoryEntity(var id: Int = 0,
                       var createdBy: String? = null,
                       var cancelledBy: String? = null,
                       var roleType: String? = null,
                       var timeStamp: Long = 0,
                       var type: String = "",
                       var staffId: Int? = null,
                       var jobId: Int = 0,
                       var teamMemberId: Int? = null,
                       var teamMemberType: String? = null,
                       var convertedFromId: Int? = null,
                       var convertedFromType: String? = null,
                       var reqType: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<JobHistoryEntity> {
        // Nullable values are stored as a presence flag (0 or 1) followed by the value
        override fun createFromParcel(parcel: Parcel): JobHistoryEntity {
            // Each read must line up with one write in writeToParcel, because a single extra or
            // missing read shifts every later field. The !! on type throws if the parcel holds
            // null in that slot; writeToParcel writes the non-null type property there.
            return JobHistoryEntity(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<JobHistoryEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id, timeStamp and jobId are non-null primitives, so they need no presence flag.
        // timeStamp takes a 64-bit slot through writeLong.
        parcel.writeInt(id)
        parcel.writeString(createdBy)
        parcel.writeString(cancelledBy)
        parcel.writeString(roleType)
        parcel.writeLong(timeStamp)
        parcel.writeString(type)
        // The property is copied to a local so the smart cast to Int holds, because a var property
        // could change between the null check and the write.
        val staffId = staffId
        if (staffId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(staffId)
        }
        parcel.writeInt(jobId)
        val teamMemberId = teamMemberId
        if (teamMemberId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teamMemberId)
        }
        // Strings get no flag, since Parcel.writeString accepts null and readString gives it back.
        parcel.writeString(teamMemberType)
        val convertedFromId = convertedFromId
        if (convertedFromId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(convertedFromId)
        }
        parcel.writeString(convertedFromType)
        parcel.writeString(reqType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is compared, so two entries match only if all thirteen values are equal, with
     * null matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JobHistoryEntity) return false

        if (id != other.id) return false
        if (createdBy != other.createdBy) return false
        if (cancelledBy != other.cancelledBy) return false
        if (roleType != other.roleType) return false
        if (timeStamp != other.timeStamp) return false
        if (type != other.type) return false
        if (staffId != other.staffId) return false
        if (jobId != other.jobId) return false
        if (teamMemberId != other.teamMemberId) return false
        if (teamMemberType != other.teamMemberType) return false
        if (convertedFromId != other.convertedFromId) return false
        if (convertedFromType != other.convertedFromType) return false
        if (reqType != other.reqType) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each field with the multiplier 31, using 0 for null fields.
        // timeStamp contributes Long.hashCode, which XORs its high and low 32-bit halves.
        var result = id
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (cancelledBy?.hashCode() ?: 0)
        result = 31 * result + (roleType?.hashCode() ?: 0)
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (staffId?.hashCode() ?: 0)
        result = 31 * result + jobId
        result = 31 * result + (teamMemberId?.hashCode() ?: 0)
        result = 31 * result + (teamMemberType?.hashCode() ?: 0)
        result = 31 * result + (convertedFromId?.hashCode() ?: 0)
        result = 31 * result + (convertedFromType?.hashCode() ?: 0)
        result = 31 * result + (reqType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JobHistoryEntity(id=$id, createdBy=$createdBy, cancelledBy=$cancelledBy, roleType=$roleType, timeStamp=$timeStamp, type=$type, staffId=$staffId, jobId=$jobId, teamMemberId=$teamMemberId, teamMemberType=$teamMemberType, convertedFromId=$convertedFromId, convertedFromType=$convertedFromType, reqType=$reqType)"
    }


}
