/*
 * Holds the current profile setup step and the profile data. The init block restores the profile
 * from the JSON stored in preferences, and stepData is left without a value.
 */
package app.category.callbacks

import android.app.Application
import app.base.BaseViewModel
import app.settings.model.ProfileSetupBean
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData

class ProfileSetupViewModel(app: Application) : BaseViewModel(app) {
    val stepData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val profileData: MutableLiveData<ProfileSetupBean> by lazy { MutableLiveData() }

    init {
        // restore the saved profile setup data, or start with an empty one
        profileData.value =
            Gson().fromJson(preferences.getString("profile_setup_data", ""), ProfileSetupBean::class.java)
                ?: ProfileSetupBean()
    }


}
