/*
 * When an activity result comes back RESULT_OK, sets the billing activity's isEditing flag.
 * TaxesObserver reads that flag on its next tax list to open the tax selection sheet.
 */
package app.contract.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity

class AddTaxRatesLauncher(private val activity : EditContractBillingActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        with(result) {
            if (resultCode == Activity.RESULT_OK) {
                activity.isEditing = true
            }
        }
    }

}
