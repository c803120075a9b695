/*
 * Suspending extension that calls getCustomerWithProperties on MyBaseApp.instance's lHelper,
 * passing the customerId held by the activity's viewModel.
 */
package app.job.callbacks

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.SelectPropertyAddressActivity

suspend fun SelectPropertyAddressActivity.loadPropertyAddresses() {
  // Runs inside the caller's coroutine, so it must be launched from a coroutine scope.
  MyBaseApp.instance
    .lHelper
    .getCustomerWithProperties(viewModel.customerId)
}
