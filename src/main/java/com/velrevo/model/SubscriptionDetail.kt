/*
 * Maps the server's subscription object field by field through Gson's @SerializedName keys. Every
 * field is nullable and defaults to null, so a key the server leaves out simply stays null and
 * each reader has to handle that. User embeds this type twice, under subscription_detail and
 * subscription. Parcelling goes through the same writeJson and jsonParcelCreator pair the other
 * models use, so an instance can travel whole in an Intent or Bundle.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The account's plan as the server reports it with the user: plan, trial, usage against the plan's
 * limits, and the store purchase behind it.
 */
data class SubscriptionDetail(
    @JvmField @SerializedName("plan_id") var planId: String? = null,
    @JvmField @SerializedName("plan_code") var planCode: String? = null,
    @JvmField @SerializedName("plan_name") var planName: String? = null,
    @JvmField @SerializedName("plan_count") var planCount: Int? = null,
    @JvmField @SerializedName("active_count") var activeCount: Int? = null,
    @JvmField @SerializedName("product_id") var productId: String? = null,
    @JvmField @SerializedName("purchase_sku") var purchaseSku: String? = null,
    @JvmField @SerializedName("package_name") var packageName: String? = null,
    @JvmField @SerializedName("status") var status: String? = null,
    @JvmField @SerializedName("is_trial") var isTrial: Boolean? = null,
    @JvmField @SerializedName("trial_days") var trialDays: Int? = null,
    @JvmField @SerializedName("remaining_days") var remainingDays: Int? = null,
    @JvmField @SerializedName("plan_remaining_days") var planRemainingDays: Int? = null,
    @JvmField @SerializedName("addon_remaining_days") var addonRemainingDays: Int? = null,
    @JvmField @SerializedName("expiry") var expiry: Long? = null,
    @JvmField @SerializedName("next_billing_date") var nextBillingDate: String? = null,
    @JvmField @SerializedName("seats") var seats: Int? = null,
    @JvmField @SerializedName("users_limit") var usersLimit: Int? = null,
    @JvmField @SerializedName("current_usage") var currentUsage: Int? = null,
    @JvmField @SerializedName("remaining_jobs") var remainingJobs: Int? = null,
    @JvmField @SerializedName("remaining_staff") var remainingStaff: Int? = null,
    @JvmField @SerializedName("retry_count") var retryCount: Int? = null,
    @JvmField @SerializedName("max_retries") var maxRetries: Int? = null,
    @JvmField @SerializedName("credits") var credits: Int? = null,
    @JvmField @SerializedName("trial_credits") var trialCredits: Int? = null,
    @JvmField @SerializedName("application_fee_percent") var applicationFeePercent: Double? = null
) : Parcelable {

    // This is the write side of the parcel. CREATOR must read back exactly what writeJson writes,
    // so a change to one means a change to the other.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    // Zero, because the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDetail> = jsonParcelCreator()
    }
}
