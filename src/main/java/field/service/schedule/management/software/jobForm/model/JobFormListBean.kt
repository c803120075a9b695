/*
 * Holds a job form's id and name so they can be passed between Android components as a Parcelable.
 */
package field.service.schedule.management.software.jobForm.model

import android.os.Parcel
import android.os.Parcelable

data class JobFormListBean(val formId: String, val formName: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.formId)
        dest.writeString(this.formName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JobFormListBean> {
            // Reads formId and then formName, the same order writeToParcel writes them. A null
            // parcel or a null string throws instead of producing a bean.
            override fun createFromParcel(source: Parcel?): JobFormListBean {
                return JobFormListBean(source!!.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<JobFormListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
