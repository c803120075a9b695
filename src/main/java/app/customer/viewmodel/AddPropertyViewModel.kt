/*
 * Holds the add-property screen's observable state: an error message id, a loading flag, the
 * property being edited (starting as a new AddProperty) and an enabled flag (starting true), each
 * created on first access.
 */
package app.customer.viewmodel

import android.app.Application

import com.velrevo.model.AddProperty
import com.velrevo.model.CustomerSetting

import field.service.schedule.management.software.customer.ui.AddAddressActivity

import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel

import com.google.gson.Gson

class AddPropertyViewModel(app: Application) : BaseViewModel(app) {

    val errorMessageLive by lazy {
        MutableLiveData<Int>()
    }

    val loading by lazy {
        MutableLiveData<Boolean>()
    }

    val propertyLive by lazy {
        MutableLiveData<AddProperty>().apply { value = AddProperty() }
    }

    val enabledLive by lazy {
        MutableLiveData<Boolean>().apply { value = true }
    }

    /**
     * Parsed once from the stored "job_customer_setting" JSON when the view model is built, so
     * later preference changes are not seen.
     */
    @JvmField var customerSetting: CustomerSetting? = Gson().fromJson(
        preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)
    var fromAddress: String = AddAddressActivity.AddressFlow.ADD_PROPERTY_ADDRESS.from
}
