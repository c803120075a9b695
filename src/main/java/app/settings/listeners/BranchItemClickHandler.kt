/*
 * Routes the action code that a branch row reports, together with its position, to the matching
 * step. Code 0 shows a yes/no dialog with a BranchHeadRequestAction for that row. Codes 1 and 2
 * both open AssignBranchHeadActivity: 1 passes the whole branch bean and 2 passes only its id.
 * Code 3 opens BranchDetailActivity through the activity's result launcher. Any other code does
 * nothing.
 */
package app.settings.listeners

import android.content.Intent
import app.adapter.BranchesAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity
import field.service.schedule.management.software.settings.ui.BranchDetailActivity
import field.service.schedule.management.software.settings.ui.BranchListActivity
import app.util2.AppUtils

class BranchItemClickHandler(private val receiver: BranchListActivity) :
    (Int, Int) -> Unit {
    override fun invoke(action: Int, position: Int) {
        when (action) {
            // Ask before removing the branch head
            0 -> {
                AppUtils.showYesNoDialog(
                    receiver,
                    receiver.getString(R.string.app_name),
                    receiver.getString(R.string.msg_delete_branch_head),
                    receiver.getString(R.string.btn_delete),
                    receiver.getString(R.string.btn_cancel),
                    BranchHeadRequestAction(receiver, position)
                )
            }

            // Sends the full CompanyBranchesBean under "data" with the row position; the adapter
            // item must be a CompanyBranchesBean for the cast to succeed.
            1 -> {
                val intent = Intent(receiver, AssignBranchHeadActivity::class.java)
                intent.putExtra("position", position)
                intent.putExtra(
                    "data",
                    (receiver.binding.recyclerView.adapter as BranchesAdapter)
                        .getItem(position) as CompanyBranchesBean
                )
                receiver.startActivity(intent)
            }

            // Opens the same screen as action 1, but only the branch id goes under "branch_id", so
            // no bean is attached.
            2 -> {
                val intent = Intent(receiver, AssignBranchHeadActivity::class.java)
                intent.putExtra("position", position)
                intent.putExtra(
                    "branch_id", (receiver.binding.recyclerView.adapter as BranchesAdapter)
                        .getItem(position).id
                )
                receiver.startActivity(intent)
            }

            // Open the branch details and wait for a result
            3 -> {
                val data: CompanyBranchesBean = (receiver.binding.recyclerView.adapter as BranchesAdapter)
                    .getItem(position) as CompanyBranchesBean

                val intent = Intent(receiver, BranchDetailActivity::class.java)
                intent.putExtra("branch_id", data.id)
                // Unlike the other actions, this goes through launchForResult, so the activity's
                // activityResultCallback runs when the detail screen returns.
                receiver.launchForResult(intent, receiver.activityResultCallback)
            }
        }
    }
}
