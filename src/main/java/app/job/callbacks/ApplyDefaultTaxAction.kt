/*
 * Resets the job form's tax to a formatted zero amount paired with the property's tax record, then
 * recomputes the shown totals.
 */
package app.job.callbacks

import app.util2.AppUtils
import field.service.schedule.management.software.customer.models.TaxAmountBean
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.ui.CreateJobActivity

class ApplyDefaultTaxAction(private val activity: CreateJobActivity, private val propertyBean: PropertyWithTaxBean) : () -> Unit {
    override fun invoke() {
        // Assigning value is LiveData.setValue, so this has to run on the main thread.
        activity.viewModel.taxAmountLive.value = TaxAmountBean(
            AppUtils.formatPrice(0.0), propertyBean.taxBean
        )
        activity.updateTotals()
    }
}
