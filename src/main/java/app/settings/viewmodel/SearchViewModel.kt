/*
 * Keeps a search query, a message LiveData, the user read at construction and a lazily created
 * SettingsRepository.
 */
package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.callback.SettingsRepository
import com.velrevo.model.User

class SearchViewModel(app: Application) : BaseViewModel(app) {
    @JvmField val user: User? = loadUser()
    val message by lazy { MutableLiveData<String>() }
    var query = ""
    val repository by lazy { SettingsRepository() }
}
