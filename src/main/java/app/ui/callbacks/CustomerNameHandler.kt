/*
 * Passes the received string, as a URL, to AppUtils.openUrl together with the customer
 * create-or-edit activity.
 */
package app.ui.callbacks

import app.util2.AppUtils
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity

class CustomerNameHandler(val activity: CreateOrEditCustomerActivity) : (String) -> Unit {

    override fun invoke(model: String) {
        AppUtils.openUrl(this.activity, model)
    }

}
