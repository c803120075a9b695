package app.ui.callbacks

import android.app.Activity
import app.util2.AppUrls
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import kotlin.jvm.internal.Lambda

class SaveCompleteAction(val activity: CreateOrEditCustomerActivity) : Function0<Unit>, Lambda<Unit>(0) {

    override fun invoke() {
        val customerActivity = activity
        // The create count is updated only when pendingCount is -1. The result is set before
        // finish, so the caller sees RESULT_OK.
        if(customerActivity.viewModel.pendingCount == -1){
            customerActivity.updateCreateCount(true, customerActivity.viewModel.getIntValue(AppUrls.maxLength, "customer_create_count"))
        }

        customerActivity.setResult(Activity.RESULT_OK)
        customerActivity.finish()
    }

}
