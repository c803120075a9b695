/*
 * Shows a yes/no tax-change prompt for the tapped property.
 */
package app.job.callbacks

import app.util2.AppUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.ui.CreateJobActivity

class TaxChangeClickHandler(private val activity: CreateJobActivity) : (PropertyWithTaxBean) -> Unit {

    override fun invoke(bean: PropertyWithTaxBean) {
        // ResetTaxAction for this bean is handed to the dialog as its function, not run here.
        AppUtils.showYesNoDialog(
            activity,
            message = activity.getString(R.string.msg_change_tax),
            function = ResetTaxAction(activity, bean),
        )
    }
}
