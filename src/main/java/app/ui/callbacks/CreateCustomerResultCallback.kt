/*
 * Records on the customer create or edit screen when a launched activity returns OK.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity

class CreateCustomerResultCallback(
    private val activity: CreateOrEditCustomerActivity
) : Function1<ActivityResult, Unit> {
    override fun invoke(responseData: ActivityResult) {
        // Other result codes leave hasCheckedPermission as it was, and nothing here clears it.
        if (responseData.resultCode == Activity.RESULT_OK) {
            // set the has checked permission true
            activity.hasCheckedPermission = true
        }
    }
}
