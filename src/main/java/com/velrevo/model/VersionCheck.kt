/*
 * Carries version-check fields mapped from JSON keys by Gson and moves them between Android
 * components as a Parcelable. The Parcel constructor reads fields in the order writeToParcel
 * writes them, so adding, removing or reordering a field means changing both. The nullable
 * booleans and the Long carry a presence int ahead of their value, while strings and BigDecimals
 * rely on Parcel's own null handling.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class VersionCheck(@SerializedName("is_critical")
						   var isCritical: Boolean? = null,

						   @SerializedName("is_update_available")
						   var isUpdateAvailable: Boolean? = null,

						   @SerializedName("description")
						   var description: String? = null,

						   @SerializedName("version")
						   var version: BigDecimal? = null,

						   @SerializedName("version_code")
						   var versionCode: BigDecimal? = null,

						   @SerializedName("version_name")
						   var versionName: String? = null,

						   @SerializedName("platform")
						   var platform: String? = null,

						   @SerializedName("version_launched")
						   var versionLaunched: Long? = null) : Parcelable {
	constructor(source: Parcel) : this(
		if(source.readInt() == 0) null else source.readInt() != 0,
		if(source.readInt() == 0) null else source.readInt() != 0,
		source.readString(),
		source.readSerializable() as BigDecimal?,
		source.readSerializable() as BigDecimal?,
		source.readString(),
		source.readString(),
		if(source.readInt() == 0) null else source.readLong()) {
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if(isCritical == null) {
			dest.writeInt(0)
		}else {
			dest.writeInt(1)
			dest.writeInt(if(isCritical!!) 1 else 0)
		}
		if(isUpdateAvailable == null) {
			dest.writeInt(0)
		}else {
			dest.writeInt(1)
			dest.writeInt(if(isUpdateAvailable!!) 1 else 0)
		}
		dest.writeString(description)
		// Both BigDecimal values go through Java serialization and come back cast from
		// readSerializable.
		dest.writeSerializable(version)
		dest.writeSerializable(versionCode)
		dest.writeString(versionName)
		dest.writeString(platform)
		if(versionLaunched == null) {
			dest.writeInt(0)
		}else {
			dest.writeInt(1)
			dest.writeLong(versionLaunched!!)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField val CREATOR = object: Parcelable.Creator<VersionCheck> {
			override fun createFromParcel(source: Parcel): VersionCheck {
				return VersionCheck(source)
			}

			override fun newArray(size: Int): Array<VersionCheck?> {
				return arrayOfNulls(size)
			}
		}
	}
}
