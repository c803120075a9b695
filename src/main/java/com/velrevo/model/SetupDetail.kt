/*
 * Holds the setup flags, every one a nullable Boolean keyed by a snake_case JSON name. A flag the
 * server leaves out stays null, which callers must tell apart from false. Several groups sit side
 * by side: numbered *_step_done flags, step_*_completed flags, per-area flags such as profile_done
 * and team_done, and overall flags such as is_setup_completed and completed. The class does not
 * link them, so setting one flag changes no other. Parcelling writes all of them as one Gson JSON
 * string.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * How far the company got through the account setup (profile, services, customers, team, jobs,
 * invoices, payments), as the setup screen and the dashboard's setup card read it.
 */
data class SetupDetail(
    @JvmField @SerializedName("first_step_done") var firstStepDone: Boolean? = null,
    @JvmField @SerializedName("second_step_done") var secondStepDone: Boolean? = null,
    @JvmField @SerializedName("third_step_done") var thirdStepDone: Boolean? = null,
    @JvmField @SerializedName("fourth_step_done") var fourthStepDone: Boolean? = null,
    @JvmField @SerializedName("fifth_step_done") var fifthStepDone: Boolean? = null,
    @JvmField @SerializedName("sixth_step_done") var sixthStepDone: Boolean? = null,
    @JvmField @SerializedName("seventh_step_done") var seventhStepDone: Boolean? = null,
    @JvmField @SerializedName("eighth_step_done") var eighthStepDone: Boolean? = null,
    @JvmField @SerializedName("individual_step_done") var individualStepDone: Boolean? = null,
    @JvmField @SerializedName("step_one_completed") var stepOneCompleted: Boolean? = null,
    @JvmField @SerializedName("step_two_completed") var stepTwoCompleted: Boolean? = null,
    @JvmField @SerializedName("step_three_completed") var stepThreeCompleted: Boolean? = null,
    @JvmField @SerializedName("step_four_completed") var stepFourCompleted: Boolean? = null,
    @JvmField @SerializedName("step_five_completed") var stepFiveCompleted: Boolean? = null,
    @JvmField @SerializedName("step_six_completed") var stepSixCompleted: Boolean? = null,
    @JvmField @SerializedName("step_seven_completed") var stepSevenCompleted: Boolean? = null,
    @JvmField @SerializedName("step_eight_completed") var stepEightCompleted: Boolean? = null,
    @JvmField @SerializedName("step_nine_completed") var stepNineCompleted: Boolean? = null,
    @JvmField @SerializedName("profile_done") var profileDone: Boolean? = null,
    @JvmField @SerializedName("services_done") var servicesDone: Boolean? = null,
    @JvmField @SerializedName("service_created") var serviceCreated: Boolean? = null,
    @JvmField @SerializedName("customers_done") var customersDone: Boolean? = null,
    @JvmField @SerializedName("team_done") var teamDone: Boolean? = null,
    @JvmField @SerializedName("jobs_done") var jobsDone: Boolean? = null,
    @JvmField @SerializedName("has_second_step_items") var hasSecondStepItems: Boolean? = null,
    @JvmField @SerializedName("records_added") var recordsAdded: Boolean? = null,
    @JvmField @SerializedName("has_records") var hasRecords: Boolean? = null,
    @JvmField @SerializedName("local_records_added") var localRecordsAdded: Boolean? = null,
    @JvmField @SerializedName("assign_job_check") var assignJobCheck: Boolean? = null,
    @JvmField @SerializedName("go_for_job_check") var goForJobCheck: Boolean? = null,
    @JvmField @SerializedName("job_check") var jobCheck: Boolean? = null,
    @JvmField @SerializedName("is_sign_up") var isSignUp: Boolean? = null,
    @JvmField @SerializedName("is_setup_pending") var isSetupPending: Boolean? = null,
    @JvmField @SerializedName("is_details_added") var isDetailsAdded: Boolean? = null,
    @JvmField @SerializedName("is_setup_completed") var isSetupCompleted: Boolean? = null,
    @JvmField @SerializedName("completed") var completed: Boolean? = null
) : Parcelable {

    // Gson skips null flags, so the parcel's JSON holds only the flags that were set, true or
    // false. The rest read back as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    // 0 means no file descriptors; the parcel carries only the string.
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Gson builds the object from that string. Because every constructor parameter has a
         * default, Kotlin provides a no-arg constructor, so each flag not in the JSON starts as
         * null.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SetupDetail> = jsonParcelCreator()
    }
}
