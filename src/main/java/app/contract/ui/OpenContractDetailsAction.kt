/*
 * Opens the contract details screen for the contract in the API response, then closes the billing
 * screen.
 */
package app.contract.ui

import android.content.Intent
import app.network.result.ApiResult
import com.velrevo.model.ContractResponse
import field.service.schedule.management.software.contract.ui.ContractBillingActivity
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity

class OpenContractDetailsAction(private val activity: ContractBillingActivity, private val response: ApiResult<ContractResponse>) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, ContractDetailsActivity::class.java)
        // Each link in the chain is nullable, so a missing contract puts a null "contract_id"
        // extra.
        intent.putExtra("contract_id", response.data?.responseData?.contract?.id)
        activity.startActivity(intent)
        // Finishing after the start removes the billing screen from the back stack.
        activity.finish()
    }
}
