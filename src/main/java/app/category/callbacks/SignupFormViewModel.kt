package app.category.callbacks

import android.app.Application
import app.base.BaseViewModel
import app.settings.model.ProfileSetupBean
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData

class SignupFormViewModel(private val application: Application) : BaseViewModel(application) {
    val serviceIdsData: MutableLiveData<List<Int>> by lazy { MutableLiveData() }
    val statusData: MutableLiveData<String> by lazy { MutableLiveData() }
    val nameData: MutableLiveData<String> by lazy { MutableLiveData() }
    val addressData: MutableLiveData<String> by lazy { MutableLiveData() }
    val phoneData: MutableLiveData<String> by lazy { MutableLiveData() }
    val emailData: MutableLiveData<String> by lazy { MutableLiveData() }
    /**
     * Defaults to English until a screen sets another language.
     */
    var language = "en"
    var loading = false

    /**
     * Reads the saved profile setup JSON; an empty or missing entry gives null from Gson, so a
     * fresh ProfileSetupBean is used instead.
     */
    val profile = Gson().fromJson(getPreferences().getString("profile_setup_data", ""), ProfileSetupBean::class.java)
        ?: ProfileSetupBean()
    val cityData: MutableLiveData<String> by lazy { MutableLiveData() }
    val countryData: MutableLiveData<String> by lazy { MutableLiveData() }
    val stateData: MutableLiveData<String> by lazy { MutableLiveData() }
    val zipData: MutableLiveData<String> by lazy { MutableLiveData() }
}
