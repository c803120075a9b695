/*
 * Restores job customer settings from a JSON string in shared preferences and turns them into
 * eight observable boolean flags. The init block parses the stored JSON into customerSetting first
 * and then calls loadFlags, which reads only that field. Calling loadFlags again after
 * customerSetting changes refreshes every flag. Updates go to SettingsRepository, which hands back
 * a LiveData of the API result.
 */
package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.velrevo.model.CustomerSettingResponse
import app.base.BaseViewModel
import app.network.callback.SettingsRepository
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting

class JobSettingsViewModel(application: Application) : BaseViewModel(application) {
    val photoFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val signatureFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val noteFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val checkFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val locationFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val contactFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val ratingFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val sealFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Exposed as a plain field to Java callers, and filled only in init here.
     */
    @JvmField var customerSetting: CustomerSetting? = null
    /**
     * Built on first use, so a model that never sends an update never creates the repository.
     */
    private val customerRepository: SettingsRepository by lazy { SettingsRepository() }

     init {
         // A missing key gives an empty string, which Gson parses to null, leaving every flag
         // false.
         val settingsJson = preferences.getString("job_customer_setting", "")

         customerSetting =
             Gson().fromJson(settingsJson, CustomerSetting::class.java)

         loadFlags()
    }

    fun loadFlags() {

        // Each flag copies one nested field, for example photoFlag from phoneRequired. A null at
        // either level or a null field becomes false, so no flag is ever left null.
        photoFlag.value = customerSetting?.customerSetting?.phoneRequired ?: false
        signatureFlag.value = customerSetting?.customerSetting?.alternatePhoneRequired ?: false
        noteFlag.value = customerSetting?.customerSetting?.emailRequired ?: false
        checkFlag.value = customerSetting?.customerSetting?.websiteRequired ?: false
        locationFlag.value = customerSetting?.customerSetting?.taxNoRequired ?: false
        contactFlag.value = customerSetting?.customerSetting?.suiteNoRequired ?: false
        ratingFlag.value = customerSetting?.customerSetting?.street2Required ?: false
        sealFlag.value = customerSetting?.customerSetting?.zipCodeRequired ?: false
    }

    /**
     * Falls back to an empty string when the token is absent, so callers never get null.
     */
    fun getUserToken(): String = preferences.getString("user_authentication_token", "") ?: ""

    /** Sends the customer settings; the arguments follow settings/update_customer_setting's parts. */
    fun updateCustomerSettings(
        auth: String, id: Int?, phoneNumber: Boolean?, alternatePhoneNumber: Boolean?, email: Boolean?,
        website: Boolean?, jobRemainder: Boolean?, taxNo: Boolean?, suiteNo: Boolean?, street2: Boolean?,
        city: Boolean?, province: Boolean?, zipcode: Boolean?
    ): LiveData<ApiResult<CustomerSettingResponse>> = customerRepository.updateCustomerSetting(
        auth, id, phoneNumber, alternatePhoneNumber, email, website, jobRemainder, taxNo, suiteNo,
        street2, city, province, zipcode
    )
}
