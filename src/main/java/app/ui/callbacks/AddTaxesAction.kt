package app.ui.callbacks

import android.content.Intent
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity

/**
 * Opens the add-tax-rates screen for the selected branch; when taxes were added the tax sheet
 * opens again with the new list (CreateCustomerResultCallback).
 */
class AddTaxesAction(private val activity: CreateOrEditCustomerActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, AddTaxRatesActivity::class.java)
        intent.putExtra("branch_id", activity.getViewModel().branchLiveData.value?.id ?: 0)
        activity.launchForResult(intent, CreateCustomerResultCallback(activity))
    }
}
