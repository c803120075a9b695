/*
 * Reads customer_id from the launching intent (-1 if absent), loads that customer through the
 * app-wide helper and passes the possibly null bean to onCustomerLoaded.
 */
package app.job.callbacks

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.CreateJobActivity

private suspend fun CreateJobActivity.addObserverCoroutine() {
        val customer = MyBaseApp.instance.lHelper.getCustomerWithProperties(intent.getIntExtra("customer_id", -1))?.customerBean
        onCustomerLoaded(customer)
    }
