/*
 * Backs the form for a service or product line on a job: LiveData fields hold the name, quantity,
 * price, currency and flags, and validateInput checks them before submission. The constructor
 * reads the current user and the stored customer setting and fills defaults: quantity 1, a zero
 * total, the user's currency, and tax from the setting. It also starts a coroutine that resolves
 * the currency. setCurrencyCode updates the code and symbol at once and the rest in the
 * background.
 */
package app.job.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.extensions.Analytics
import app.util2.AppUtils
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch

class JobServiceMaterialViewModel(app: Application) : BaseViewModel(app) {
    val currentUser = loadUser()
    val customerSetting: CustomerSetting?

    val countData by lazy { MutableLiveData<Int>() }
    val enabledData by lazy { MutableLiveData<Boolean>() }
    val nameData by lazy { MutableLiveData<String>() }
    val descriptionData by lazy { MutableLiveData<String>() }
    val quantityData by lazy { MutableLiveData<String>() }
    val priceData by lazy { MutableLiveData<String>() }
    val taxableData by lazy { MutableLiveData<Boolean>() }
    val totalData by lazy { MutableLiveData<String>() }
    val loadingData by lazy { MutableLiveData<Boolean>() }
    val unitData by lazy { MutableLiveData<String>() }

    val customerInfoData by lazy { MutableLiveData<String>() }
    val materialsData by lazy { MutableLiveData<String>() }
    val unitTypeData by lazy { MutableLiveData<Int>() }
    @JvmField var selectedUnit = 0
    @JvmField var rowCount = 0
    var submitting = false

    init {
        customerSetting = Gson().fromJson(preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)

        unitData.value = currentUser?.currencyCode ?: ""
        customerInfoData.value = Analytics.toCurrencySymbol(currentUser?.currencyCode)

        viewModelScope.launch {
            setCurrency(currentUser?.currencyCode ?: "")
        }

        totalData.value = AppUtils.formatPrice(0.0)
        quantityData.value = "%d".format(1)
        // Tax defaults to the setting's taxEnabled, or false when that is absent.
        taxableData.value = customerSetting?.jobSetting?.taxEnabled ?: false
        loadingData.value = false
        unitTypeData.value = 0
        enabledData.value = false
    }

    /** The currency of the line item: its code, its symbol and (looked up) its name. */
    fun setCurrencyCode(code: String) {
        unitData.value = code
        customerInfoData.value = Analytics.toCurrencySymbol(code)
        viewModelScope.launch { setCurrency(code) }
    }

    /**
     * Returns the string resource of the first failing check, or -1 when all checks pass. The
     * checks run in order: empty name (the message depends on unitTypeData, where 0 picks the
     * sub-service text), then missing or non-positive quantity, then price. Example: quantity
     * "0.5" passes, while "abc" parses to null, becomes 0 and fails as invalid.
     */
    fun validateInput(): Int {
        var resource = -1
        if (TextUtils.isEmpty(nameData.value?.trim())) {
            resource = unitTypeData.value?.let {
                when (it) {
                    0 -> R.string.msg_sub_service_name
                    else -> R.string.msg_product_name
                }
            } ?: R.string.msg_product_name
        } else if (quantityData.value.isNullOrEmpty()) {
            resource = R.string.msg_material_qty
        } else if ((quantityData.value.orEmpty().toFloatOrNull() ?: 0f) <= 0f) {
            resource = R.string.msg_qty_invalid
        } else if (customerSetting?.jobSetting?.amountOptional != true && priceData.value.isNullOrEmpty()) {
            resource = R.string.msg_unit_amount
        } else if (priceData.value.orEmpty().equals(".", ignoreCase = false)) {
            resource = R.string.msg_unit_amount
        } else if (customerSetting?.jobSetting?.amountOptional != true && priceData.value.orEmpty().toFloat() <= 0f) {
            resource = R.string.msg_unit_amount_invalid
        }
        return resource
    }


}
