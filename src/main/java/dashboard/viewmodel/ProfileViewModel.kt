/*
 * Holds profile state: a SubsBean list, the user loaded at construction, and a Lazy that builds a
 * SettingsRepository on first .value.
 */
package dashboard.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.model.SubsBean
import app.network.callback.SettingsRepository

class ProfileViewModel(application: Application) : BaseViewModel(application) {

    val items = ArrayList<SubsBean>()

    val currentUser = loadUser()

    @JvmField val settingsRepository = lazy { SettingsRepository() }

}
