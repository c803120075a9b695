package app.ui.callbacks

import android.app.Activity
import app.util2.AppUrls
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import kotlin.jvm.internal.Lambda

class SaveCompleteAction(val activity: CreateOrEditCustomerActivity) : Function0<Unit>, Lambda<Unit>(0) {

    override fun invoke() {
        val customerActivity = activity
        // The create count is updated only when creating (selectedIndex -1). The result is set before
        // finish, so the caller sees RESULT_OK.
        if(customerActivity.getViewModel().selectedIndex == -1){
            customerActivity.showRateDialog(true, customerActivity.getViewModel().shouldShowRatingPrompt(AppUrls.maxLength, "customer_create_count"))
        }

        customerActivity.setResult(Activity.RESULT_OK)
        customerActivity.finish()
    }

}
