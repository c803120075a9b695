/*
 * Handles taps on client list rows. The receiver must be a ClientListFragment, the first argument
 * is a position in its clientList, and the second is the action. Action 0 opens
 * ClientDetailsActivity with the client id and the currently selected branch id. Action 1 dials
 * the client and action 2 emails them; when the phone number or email is blank, the customer input
 * sheet opens instead so the user can supply it. Any other action does nothing.
 */
package app.ui.callbacks

import android.content.Intent
import app.util2.AppUtils
import field.service.schedule.management.software.customer.models.ClientListBean
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class ClientListItemClickHandler(private val receiver: Any) : Function2<Any, Any, Unit> {
    override fun invoke(obj1: Any, obj2: Any) {
        val p1 = this.receiver as ClientListFragment
        val intValue = (obj1 as Number).toInt()
        // The cast throws if the entry at that position is not a ClientListBean.
        val dataByType = (p1.clientList[intValue] as ClientListBean)
        val intValue2 = (obj2 as Number).toInt()
        if (intValue2 == 0) {
            val intent = Intent(p1.context, ClientDetailsActivity::class.java)
            val client = dataByType.client
            intent.putExtra("customer_id", client?.id)
            val branch: CompanyBranchesBean? = p1.viewModel.getBranchLiveData().value
            val branchId = branch?.id
            intent.putExtra("branch_id", branchId)
            p1.startActivity(intent)
        } else if (intValue2 == 1) {
            val client2 = dataByType.client
            if (client2?.phoneNumber.isNullOrBlank()) {
                val string = p1.viewModel.preferences.getString("user_authentication_token", "") ?: ""
                // The mode passed to showCustomerInputSheet is 1 for a missing phone number and 0
                // for a missing email, and the id falls back to 0 when the client is null.
                p1.showCustomerInputSheet(string, 1, client2?.id ?: 0)
            } else {
                val requireContext = p1.requireContext()
                val client3 = dataByType.client
                AppUtils.dialPhone(requireContext, client3?.phoneNumber)
            }
        } else if (intValue2 == 2) {
            val client2 = dataByType.client
            if (client2?.email.isNullOrBlank()) {
                val string = p1.viewModel.preferences.getString("user_authentication_token", "") ?: ""
                p1.showCustomerInputSheet(string, 0, client2?.id ?: 0)
            } else {
                val requireContext2 = p1.requireContext()
                val client4 = dataByType.client

                AppUtils.sendEmail(requireContext2, client4?.email)
            }
        }
    }
}
