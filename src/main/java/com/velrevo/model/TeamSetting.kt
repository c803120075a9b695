/*
 * Holds a team setting's id, a user id and four on/off flags, mapped from JSON by Gson and
 * parceled field by field. Each field is nullable and is written as a presence marker followed,
 * when set, by one int, with booleans stored as 1 or 0. CREATOR reads the six fields back in the
 * same order, so any added or reordered property must be handled on both sides.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TeamSetting(
    @SerializedName("team_setting_id")
    var teamSettingId: Int? = null,

    @SerializedName("photo")
    var photo: Boolean? = null,

    @SerializedName("id_proof")
    var idProof: Boolean? = null,

    @SerializedName("address")
    var address: Boolean? = null,

    @SerializedName("expertise")
    var expertise: Boolean? = null,

    @SerializedName("user_id")
    var userId: Int? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The local copy makes the smart cast possible. Null writes a single 0 so that the reader
        // skips the value int.
        val teamSettingId = teamSettingId
        if (teamSettingId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teamSettingId)
        }
        val photo = photo
        if (photo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: photo = false writes 1 and then 0, which the reader turns back into false
            // through readInt() != 0.
            dest.writeInt(if (photo) 1 else 0)
        }
        val idProof = idProof
        if (idProof == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (idProof) 1 else 0)
        }
        val address = address
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (address) 1 else 0)
        }
        val expertise = expertise
        if (expertise == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (expertise) 1 else 0)
        }
        val userId = userId
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamSetting> = object : Parcelable.Creator<TeamSetting> {
            // Arguments are evaluated left to right, so the six marker/value pairs are consumed in
            // write order. A null userId at the end still consumes its marker int.
            override fun createFromParcel(source: Parcel): TeamSetting = TeamSetting(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt()
            )

            override fun newArray(size: Int): Array<TeamSetting?> = arrayOfNulls(size)
        }
    }
}
