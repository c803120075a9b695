/*
 * Reads the saved job setting from a JSON string in preferences into LiveData fields for a
 * settings screen, and turns the edited fields back into a repository update call. The init block
 * maps stored values onto toggles and text, using -1 for unset numbers and 0 to 2 for the priority
 * strings. fetchCustomerSetting reverses those mappings and reads each field as it stands at the
 * time of the call, so the screen must write its values into the LiveData fields before calling
 * it.
 */
package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.network.callback.SettingsRepository
import app.network.result.ApiResult
import com.velrevo.model.CustomerSetting
import com.velrevo.model.CustomerSettingResponse
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData
import java.text.NumberFormat

class JobSettingViewModel(application: Application) : BaseViewModel(application) {
    var state = 0
    /** 1 when opened from the setup steps (no back arrow; the toolbar icon closes). */
    var fromFlag = 0
    val hasJobType by lazy { MutableLiveData<Boolean>() }
    val hasSchedule by lazy { MutableLiveData<Boolean>() }
    val hasDistance by lazy { MutableLiveData<Boolean>() }
    val autoAssign by lazy { MutableLiveData<Boolean>() }
    val overtime by lazy { MutableLiveData<Boolean>() }
    val enableNotify by lazy { MutableLiveData<Boolean>() }
    val urgent by lazy { MutableLiveData<Boolean>() }
    val requireTools by lazy { MutableLiveData<Boolean>() }
    val allowWeekend by lazy { MutableLiveData<Boolean>() }
    val requireLicense by lazy { MutableLiveData<Boolean>() }
    val priority by lazy { MutableLiveData<Int>() }
    val defaultPrice by lazy { MutableLiveData<String>() }
    /**
     * Sent as the schedule index only while hasSchedule is true; -1 otherwise.
     */
    var selectedIndex: Int = -1
    /** Default reason picked in the reason sheet (ReasonSelectAction); 0 means none. */
    var selectedReasonId: Int = 0
    val selectedReasonName by lazy { MutableLiveData<String?>() }
    val note by lazy { MutableLiveData<String>() }
    /**
     * Fallback of 15 is applied again in init whenever the stored due days are missing or not
     * positive.
     */
    @JvmField var durationDays = 15
    /**
     * Parsed once at construction; every later read uses safe calls, so a null result leaves all
     * fields at their defaults.
     */
    val customerSetting =
        Gson().fromJson(
            preferences.getString("job_customer_setting", ""),
            CustomerSetting::class.java
        )
    val insured by lazy { MutableLiveData<Boolean>() }
    val response by lazy { SettingsRepository() }
    val durationLabel by lazy { MutableLiveData<String>() }
    val hasCertificate by lazy { MutableLiveData<Boolean>() }
    val skipReview by lazy { MutableLiveData<Boolean>() }
    val hasHours by lazy { MutableLiveData<Boolean>() }
    val defaultHours by lazy { MutableLiveData<String>() }
    val cashOnly by lazy { MutableLiveData<Boolean>() }
    val remote by lazy { MutableLiveData<Boolean>() }
    val hasPhotos by lazy { MutableLiveData<Boolean>() }

    init {
        val data = customerSetting?.jobSetting
        hasJobType.value = !data?.priority.isNullOrBlank()
        // A null or unrecognised priority string maps to 0, the same value as "Low".
        priority.value = when (data?.priority) {
            "High" -> 2
            "Medium" -> 1
            "Low" -> 0
            else -> 0
        }
        // -1 marks an unset value
        val defaultPriceValue = data?.lineItem?.toDouble() ?: -1.0
        // A stored value of exactly -1.0 is read as unset, just like a missing one.
        hasDistance.value = defaultPriceValue != -1.0
        if (hasDistance.value == true && customerSetting != null) {
            data?.lineItem?.let {
                // Grouping is turned off so that, for example, 12500 shows as "12500" rather than
                // "12,500", matching what fetchCustomerSetting parses back.
                defaultPrice.value = NumberFormat.getInstance().apply { isGroupingUsed = false }.format(it)
            }
        }
        autoAssign.value = data?.noteRequired ?: false
        overtime.value = data?.lineItemsOptional ?: false
        urgent.value = data?.amountOptional ?: false
        requireTools.value = data?.propertyNotesEnabled ?: false
        allowWeekend.value = data?.exemptTaxEnabled ?: false
        insured.value = data?.enabled ?: false
        requireLicense.value = data?.notifyCustomer ?: false
        enableNotify.value = data?.allowInvoiceGenerateStaff ?: false
        cashOnly.value = data?.editVisit ?: false
        // Unlike the other toggles, this one defaults to true when the stored value is missing.
        remote.value = data?.showPrice ?: true
        hasPhotos.value = data?.staffSelectEnabled ?: false
        skipReview.value = data?.scheduleNowSelected ?: false
        val days = data?.invoiceDueDays
        // Zero or negative counts fall back to 15; for example, invoiceDueDays = 0 shows "15
        // days", while 30 shows "30 days".
        if (days != null && days > 0) {
            this.durationDays = days
            durationLabel.value = "$days days"
        } else {
            this.durationDays = 15
            durationLabel.value = "15 days"
        }
        // Only a scheduleType of 1 turns this on, and it is sent back as 1 or 0.
        hasCertificate.value = data?.scheduleType == 1
        // Any stored duration other than -1, including 0, enables the hours field.
        hasHours.value = (data?.jobDuration ?: -1) != -1
        if (hasHours.value == true && customerSetting != null) {
            data?.jobDuration?.let {
                defaultHours.value = NumberFormat.getInstance().apply { isGroupingUsed = false }.format(it)
            }
        }
    }

    /**
     * Sends the update request rather than reading settings, and returns the repository's LiveData
     * result for the caller to observe.
     */
    fun fetchCustomerSetting(): LiveData<ApiResult<CustomerSettingResponse>> {
        // Reverses the init mapping: 0, 1 and 2 become "Low", "Medium" and "High"; any other
        // value, or a turned-off job type, sends an empty string.
        val jobType = if (hasJobType.value == true) when (priority.value) {
            0 -> "Low"
            1 -> "Medium"
            2 -> "High"
            else -> ""
        } else ""
        // Values containing a decimal point are sent as unset (-1)
        val distance = if (hasDistance.value == true) {
            if (defaultPrice.value.isNullOrEmpty() || defaultPrice.value!!.contains("."))
                -1.0
            else
                NumberFormat.getInstance().parse(defaultPrice.value!!)?.toDouble() ?: -1.0
        } else -1.0
        val index = if (hasSchedule.value == true) selectedIndex else -1
        // An empty hours text is sent as -1, the same value as a turned-off toggle.
        val hours = if (hasHours.value == true) {
            if (defaultHours.value.isNullOrEmpty())
                -1
            else
                defaultHours.value!!.toInt()
        } else -1
        return response.updateJobSetting(
            preferences.getString("user_authentication_token", "") ?: "",
            customerSetting?.jobSetting?.jobSettingId,
            index,
            distance,
            jobType,
            autoAssign.value,
            overtime.value,
            urgent.value,
            durationDays,
            requireTools.value,
            allowWeekend.value,
            insured.value,
            requireLicense.value,
            enableNotify.value,
            hours,
            if (hasCertificate.value == true) 1 else 0,
            skipReview.value,
            cashOnly.value,
            remote.value,
            hasPhotos.value
        )
    }

    /**
     * Takes a 0 to 2 value, matching the mapping used when the request is built.
     */
    fun setPriority(value: Int) {
        priority.value = value
    }
}
