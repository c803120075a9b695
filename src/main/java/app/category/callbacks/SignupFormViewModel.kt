package app.category.callbacks

import android.app.Application
import app.base.BaseViewModel
import app.settings.model.ProfileSetupBean
import com.google.gson.Gson
import h.u.e0

class SignupFormViewModel(private val application: Application) : BaseViewModel(application) {
    val serviceIdsData: e0<List<Int>> by lazy { e0() }
    val statusData: e0<String> by lazy { e0() }
    val nameData: e0<String> by lazy { e0() }
    val addressData: e0<String> by lazy { e0() }
    val phoneData: e0<String> by lazy { e0() }
    val emailData: e0<String> by lazy { e0() }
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
    val cityData: e0<String> by lazy { e0() }
    val countryData: e0<String> by lazy { e0() }
    val stateData: e0<String> by lazy { e0() }
    val zipData: e0<String> by lazy { e0() }
}
