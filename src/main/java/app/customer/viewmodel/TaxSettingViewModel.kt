/*
 * Holds the tax settings screen's state: the selected index, the property and customer ids (-1
 * until set), the property being edited, the list of taxes, loading and save flags, and whether
 * tax is enabled. The tax flag is seeded from the customer setting stored as JSON in preferences.
 */
package app.customer.viewmodel

import android.app.Application

import com.velrevo.model.AddProperty
import com.velrevo.model.CustomerSetting

import field.service.schedule.management.software.database.entities.TaxBean

import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel

import app.network.callback.PropertyApiHolder

import com.google.gson.Gson

class TaxSettingViewModel(app: Application) : BaseViewModel(app) {

    val errorMessage by lazy {
        MutableLiveData<Int>()
    }

    @JvmField
    var selectedIndex = 0
    @JvmField
    var propertyId = -1
    @JvmField
    var customerId = -1

    val propertyValue by lazy {
        MutableLiveData<AddProperty>().apply { value = AddProperty() }
    }

    val enabled by lazy {
        MutableLiveData<Boolean>().apply { value = true }
    }

    /**
     * taxLive, repository and taxEnabledLive are Lazy objects rather than delegated properties, so
     * callers reach their values through .value, which creates them on first access.
     */
    @JvmField
    val taxLive = lazy {
        MutableLiveData<List<TaxBean>>()
    }

    @JvmField
    val taxes = ArrayList<TaxBean>()

    val loading by lazy {
        MutableLiveData<Boolean>().apply { value = false }
    }

    @JvmField
    val repository = lazy {
        PropertyApiHolder()
    }

    @JvmField
    var customerSetting: CustomerSetting? = Gson().fromJson(
        preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)

    @JvmField
    val taxEnabledLive = lazy {
        MutableLiveData<Boolean>()
    }

    /** True when the count observed on the property screen is above one. */
    val multiProperty by lazy {
        MutableLiveData<Boolean>()
    }

    val saveEnabled by lazy {
        MutableLiveData<Boolean>().apply { value = false }
    }

    /**
     * This creates taxEnabledLive's LiveData and sets it to false when the setting, its job
     * setting or the flag is null.
     */
    init {
        // Taken from the stored setting at construction time
        taxEnabledLive.value.value = customerSetting?.jobSetting?.taxEnabled ?: false
    }
}
