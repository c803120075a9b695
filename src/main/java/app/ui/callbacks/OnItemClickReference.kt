/*
 * Opens the detail screen for a tapped row in a grouped transaction list. The first index picks a
 * group key from the adapter's current list, that key looks up the group's entries in the view
 * model's contractCache, and the second index picks the entry. The receiver must be a
 * CustomerTranctionActivity whose list uses TransactionGroupAdapter.
 */
package app.ui.callbacks

import android.content.Intent
import com.velrevo.model.User
import app.adapter3.TransactionGroupAdapter
import app.data.customer.result.JobAndContractTransaction
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import java.util.Objects

class OnItemClickReference(
    private val receiver: Any
) : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int)  {
    val activity = receiver as CustomerTranctionActivity

    Objects.requireNonNull(activity)
    val fmt = "==> " + p1 + " " + p2
    val contracts = activity.viewModel.contractCache
    val binding = activity.binding
    val adapter = binding.transactionList.adapter
    val groupKey = (adapter as TransactionGroupAdapter).currentList[p1]
    val transactions = contracts[groupKey as String]
    val item: JobAndContractTransaction? = transactions?.get(p2)
    val intent: Intent
    // type 0 is a contract, anything else opens the job
    if (item != null && item.type == 0) {
        intent = Intent(activity, ContractDetailsActivity::class.java)
        intent.putExtra("contract_id", item.id)
    } else {
        val user: User? = activity.viewModel.user
        var flag = false
        val role = user?.role
        // A staff_admin whose profile lists no job authorities, or none at all, stays on the
        // current screen. Every other user goes on to the job screen, including when no user is
        // loaded.
        if (role !== null && role == "staff_admin") {
                flag = true
            }
        if (flag && activity.viewModel.user?.profile?.authorities?.jobsAuthorities?.size ?: 0 <= 0) {
            return
        }
        intent = Intent(activity, JobDetailsActivity::class.java)
        // When no entry was found, the extra holds null instead of an id.
        intent.putExtra("job_id", item?.id)
    }
    activity.startActivity(intent)
}

}
