/*
 * Keeps the add-property form's state as lazily created LiveData holders, alongside the user
 * loaded once when the view model is built. The init block seeds the profile holder with an empty
 * EditProfileBean and sets saveEnabled, so observers get values right away.
 */
package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.EditProfileBean
import com.velrevo.model.AddProperty
import com.velrevo.model.User

class AddPropertyViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set to true in init before any input arrives, so saving starts out allowed.
     */
    val saveEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val countState: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    @JvmField
    var user: User? = loadUser()
    val businessProfile: MutableLiveData<EditProfileBean> by lazy { MutableLiveData<EditProfileBean>() }
    val addProperty: MutableLiveData<AddProperty> by lazy { MutableLiveData<AddProperty>() }

    /**
     * Plain field rather than LiveData, so changes to it are not pushed to observers.
     */
    var hasLogo: Boolean = false

    init {
        /*** initializing form state ***/
        businessProfile.value = EditProfileBean()

        /*** initializing loading state to true ***/
        saveEnabled.value = true
    }
}
