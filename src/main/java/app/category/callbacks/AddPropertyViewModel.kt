package app.category.callbacks

import android.app.Application
import app.base.BaseViewModel
import app.model.EditProfileBean
import com.velrevo.model.AddProperty
import h.u.e0

class AddPropertyViewModel(
    app: Application) : BaseViewModel(app) {
    val flagData: e0<Boolean> by lazy { e0<Boolean>() }
    val countData: e0<Int> by lazy { e0<Int>() }
    /**
     * Read once when the view model is created; later login changes are not reflected.
     */
    val user = getCurrentUser()
    val propertyFormData: e0<EditProfileBean> by lazy { e0<EditProfileBean>() }
    val addPropertyData: e0<AddProperty> by lazy { e0<AddProperty>() }


    /**
     * Seeds the form with empty models and flagData true, so observers get non-null values on
     * first subscription.
     */
    init {
        addPropertyData.value = AddProperty()
        propertyFormData.value = EditProfileBean()
        flagData.value = true
    }
}
