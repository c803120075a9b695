package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.callback.SettingsRepository
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting

/**
 * Exposes one LiveData per job setting flag, seeded once from the settings JSON cached in shared
 * preferences.
 */
class JobSettingsViewModel(application: Application) : BaseViewModel(application) {
    val photoFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val signatureFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val noteFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val checkFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val locationFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val contactFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val ratingFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val sealFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    var customerSetting: CustomerSetting? = null
    private val customerRepository: SettingsRepository by lazy { SettingsRepository() }

     init {
         // An empty string is the fallback when the key is absent.
         val settingsJson = mAppSharedPref.getString("job_customer_setting", "")

         // Gson returns null for empty JSON input, so customerSetting may stay null and every flag
         // then falls back to false.
         customerSetting =
             Gson().fromJson(settingsJson, CustomerSetting::class.java)

         loadFlags()
    }

    /**
     * Any missing level, outer setting, inner setting or flag, yields false rather than null, so
     * observers always see a Boolean.
     */
    fun loadFlags() {

        photoFlag.value = customerSetting?.customerSetting?.photoFlag ?: false
        signatureFlag.value = customerSetting?.customerSetting?.signatureFlag ?: false
        noteFlag.value = customerSetting?.customerSetting?.noteFlag ?: false
        checkFlag.value = customerSetting?.customerSetting?.checkFlag ?: false
        locationFlag.value = customerSetting?.customerSetting?.locationFlag ?: false
        contactFlag.value = customerSetting?.customerSetting?.contactFlag ?: false
        ratingFlag.value = customerSetting?.customerSetting?.ratingFlag ?: false
        sealFlag.value = customerSetting?.customerSetting?.sealFlag ?: false
    }
}
