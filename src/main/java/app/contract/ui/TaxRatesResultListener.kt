/*
 * Records an OK result from the tax-rates screen in isDiscountApplied.
 */
package app.contract.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.contract.ui.ContractBillingActivity

class TaxRatesResultListener(private val activity: ContractBillingActivity) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        // CustomerObserver reads this flag on the next tax list emission and opens the tax dialog
        // once.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.isDiscountApplied = true
        }
    }
}
