/*
 * Holds the add-property screen's state as LiveData: the property being built, a profile form
 * bean, a flag and a count, plus the user loaded once at construction. The init block seeds the
 * property, the form and the flag, so observers of those three get a value from the start.
 */
package app.category.callbacks

import android.app.Application
import app.base.BaseViewModel
import app.model.EditProfileBean
import com.velrevo.model.AddProperty
import androidx.lifecycle.MutableLiveData

class AddPropertyViewModel(
    app: Application) : BaseViewModel(app) {
    val flagData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val countData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val user = loadUser()
    val propertyFormData: MutableLiveData<EditProfileBean> by lazy { MutableLiveData<EditProfileBean>() }
    val addPropertyData: MutableLiveData<AddProperty> by lazy { MutableLiveData<AddProperty>() }


    init {
        addPropertyData.value = AddProperty()
        propertyFormData.value = EditProfileBean()
        flagData.value = true
    }
}
