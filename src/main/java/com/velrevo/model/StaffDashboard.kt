/*
 * Groups job lists by status as parsed by Gson, and writes all five lists to a Parcel for
 * StaffDashboardCreator to read back. The writer and the creator must agree on the order of the
 * five lists, because a change in one place alone shifts every later read.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaffDashboard (
	@SerializedName("active") var active: List<JobData>? = null,
	@SerializedName("pending") var pending: List<JobData>? = null,
	@SerializedName("completed") var completed: List<JobData>? = null,
	@SerializedName("unassigned") var unassigned: List<JobData>? = null,
	@SerializedName("cancelled") var cancelled: List<StaffDashboardCancelled>? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	// Each list is written as a presence flag, then its size, then its items.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val active = this.active
		if (active == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Example: a two-item active list writes 1, 2 and then both JobData bodies, while an
			// empty list writes 1, 0 so it comes back empty rather than null.
			parcel.writeInt(active.size)
			for (item in active) item.writeToParcel(parcel, flags)
		}
		val pending = this.pending
		if (pending == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(pending.size)
			for (item in pending) item.writeToParcel(parcel, flags)
		}
		val completed = this.completed
		if (completed == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(completed.size)
			for (item in completed) item.writeToParcel(parcel, flags)
		}
		val unassigned = this.unassigned
		if (unassigned == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(unassigned.size)
			for (item in unassigned) item.writeToParcel(parcel, flags)
		}
		// Cancelled entries have their own element type, so they are written with
		// StaffDashboardCancelled's writer and read with its CREATOR.
		val cancelled = this.cancelled
		if (cancelled == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cancelled.size)
			for (item in cancelled) item.writeToParcel(parcel, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StaffDashboard> = StaffDashboardCreator()
	}
}
