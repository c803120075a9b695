/*
 * Handles the result of a launched property screen. On RESULT_OK with an AddProperty parcel under
 * "data", it sets propertyLiveData and fills billingAddressLiveData with that property's formatted
 * address. A result without that extra, or with a null parcel, changes nothing.
 */
package app.ui.callbacks

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import com.velrevo.model.AddProperty
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ModifyPropertyResultHandler(
    customerAddressForm: CreateOrEditCustomerActivity
) : Lambda<Unit>(1), Function1<ActivityResult, Unit> {

    private val activity = customerAddressForm

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == RESULT_OK &&
            result.data?.hasExtra("data") == true
        ) {
            val property = result.data?.getParcelableExtra<AddProperty>("data")
            if (property != null) {
                activity.getViewModel().propertyLiveData.value = property
                // The billing address is derived from the property just stored, so after this call
                // both LiveData values describe the same property.
                activity.getViewModel().billingAddressLiveData.value = activity.getViewModel().propertyLiveData.value!!.formatAddress()
            }
        }
    }
}
