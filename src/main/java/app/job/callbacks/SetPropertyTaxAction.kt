/*
 * Sets the job's tax amount to a formatted zero price paired with the property's taxBean.
 * updateTotals is called only after the live value is set.
 */
package app.job.callbacks

import app.util2.AppUtils
import field.service.schedule.management.software.customer.models.TaxAmountBean
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.ui.CreateJobActivity

class SetPropertyTaxAction(
    private val activity: CreateJobActivity,
    private val propertyTax: PropertyWithTaxBean
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.taxAmountLive.value = TaxAmountBean(AppUtils.formatPrice(0.0), propertyTax.taxBean)
        activity.updateTotals()
    }
}
