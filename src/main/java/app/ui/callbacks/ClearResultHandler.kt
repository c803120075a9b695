package app.ui.callbacks

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * On RESULT_OK (signed in) drops the guest user, so the guest limit no longer applies; any other result code leaves it in place.
 */
class ClearResultHandler (
    clearProperty: CreateOrEditCustomerActivity
) : Lambda<Unit>(1), Function1<ActivityResult, Unit> {

    private val activity = clearProperty

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            activity.getViewModel().guestUser = null
        }
    }
}
