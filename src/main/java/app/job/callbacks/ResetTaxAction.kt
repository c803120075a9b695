/*
 * Sets the create-job tax amount to a formatted zero, keeps the property's tax bean, and then has
 * the activity update its totals.
 */
package app.job.callbacks

import app.util2.AppUtils
import field.service.schedule.management.software.customer.models.TaxAmountBean
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.ui.CreateJobActivity

class ResetTaxAction(
    private val activity: CreateJobActivity,
    private val bean: PropertyWithTaxBean,
) : () -> Unit {

    companion object {
        private const val DEFAULT_TAX_AMOUNT = 0.0
    }

    /**
     * TaxChangeClickHandler passes this as the function for its yes/no dialog.
     */
    override fun invoke() {
        activity.viewModel.taxAmountLive.value =
            TaxAmountBean(
                AppUtils.formatPrice(DEFAULT_TAX_AMOUNT),
                bean.taxBean,
            )
        activity.updateTotals()
    }
}
