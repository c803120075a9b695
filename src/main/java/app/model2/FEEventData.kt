/*
 * Describes an app event record for JSON, with Gson mapping each property to a snake_case key.
 * Only appId is fixed at construction and non-null; every other field is nullable and can be
 * changed after creation.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class FEEventData(@SerializedName("app_id")  val appId: String,
                       @SerializedName("platform")  var platform: String?,
                       @SerializedName("device_id")  var deviceId: String?,
                       @SerializedName("app_version")  var appVersion: String?,
                       @SerializedName("event_name")  var eventName: String?,
                       @SerializedName("os_version")  var osVersion: String?,
                       @SerializedName("device_model")  var deviceModel: String?,
                       @SerializedName("language")  var language: String?,
                       @SerializedName("country")  var country: String?,
                       @SerializedName("timezone")  var timezone: String?
)
