/*
 * Handles the result of a launched property screen. On RESULT_OK with a parcelable AddProperty
 * under the "data" extra, it stores the property in the view model and publishes its formatted
 * address. Any other result leaves the view model unchanged.
 */
package app.ui.callbacks

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import com.velrevo.model.AddProperty
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CreatePropertyResultHandler(
    customerAddressForm: CreateOrEditCustomerActivity
) : Lambda<Unit>(1), Function1<ActivityResult, Unit> {

    private val activity = customerAddressForm

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == RESULT_OK &&
            result.data?.hasExtra("data") == true
        ) {
            val property = result.data?.getParcelableExtra<AddProperty>("data")
            if (property != null) {
                activity.getViewModel().addPropertyLiveData.value = property
                // The !! reads back the property just assigned with setValue, which updates value
                // synchronously, so it is non-null here.
                activity.getViewModel().propertyAddressLiveData.value = activity.getViewModel().addPropertyLiveData.value!!.formatAddress()
            }
        }
    }
}
