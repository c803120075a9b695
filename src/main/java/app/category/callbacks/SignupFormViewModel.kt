package app.category.callbacks

import android.app.Application
import app.base.BaseViewModel
import app.settings.model.ProfileSetupBean
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData

/**
 * The sign-up form: the fields the layout binds two-way, the validation errors (string resource
 * ids, null when none) and the phone country picked.
 */
class SignupFormViewModel(@JvmField val app: Application) : BaseViewModel(app) {
    val emailData: MutableLiveData<String> by lazy { MutableLiveData() }
    val firstNameData: MutableLiveData<String> by lazy { MutableLiveData() }
    val lastNameData: MutableLiveData<String> by lazy { MutableLiveData() }
    val passwordData: MutableLiveData<String> by lazy { MutableLiveData() }
    val phoneData: MutableLiveData<String> by lazy { MutableLiveData() }
    val companyNameData: MutableLiveData<String> by lazy { MutableLiveData() }
    val errorsData: MutableLiveData<List<Int>> by lazy { MutableLiveData() }
    /** Dial code with a leading plus, e.g. "+1". */
    val countryCodeData: MutableLiveData<String> by lazy { MutableLiveData() }
    /** Region of the picked country, e.g. "US". */
    val countryNameCode: MutableLiveData<String> by lazy { MutableLiveData() }
    /**
     * Defaults to English until a screen sets another language.
     */
    var language = "en"

    /** Set once the user has tried to submit the form. */
    @JvmField
    var submitted = false
    var loading = false

    val statusData: MutableLiveData<String> by lazy { MutableLiveData() }
    val addressData: MutableLiveData<String> by lazy { MutableLiveData() }
    val cityData: MutableLiveData<String> by lazy { MutableLiveData() }
    val zipData: MutableLiveData<String> by lazy { MutableLiveData() }

    /**
     * Reads the saved profile setup JSON; an empty or missing entry gives null from Gson, so a
     * fresh ProfileSetupBean is used instead.
     */
    val profile = Gson().fromJson(preferences.getString("profile_setup_data", ""), ProfileSetupBean::class.java)
        ?: ProfileSetupBean()
}
