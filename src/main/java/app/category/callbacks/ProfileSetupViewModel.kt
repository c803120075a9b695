package app.category.callbacks

import android.app.Application
import app.base.BaseViewModel
import app.settings.model.ProfileSetupBean
import com.google.gson.Gson
import h.u.e0

class ProfileSetupViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Step of the profile setup flow; nothing is posted here, so observers get no value until a
     * screen sets one.
     */
    val stepData: e0<Int> by lazy { e0() }
    val profileData: e0<ProfileSetupBean> by lazy { e0() }

    init {
        // restore the saved profile setup data, or start with an empty one
        profileData.value =
            Gson().fromJson(getPreferences().getString("profile_setup_data", ""), ProfileSetupBean::class.java)
                ?: ProfileSetupBean()
    }


}
