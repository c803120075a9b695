/*
 * Looks up the tapped row's service in the adapter's list and logs an analytics event before
 * acting. The row's data then goes to the next screen as intent extras, or to the delete action as
 * a constructor argument.
 */
package app.subservice.ui

import android.content.Intent
import app.extensions.Analytics
import app.service.adapter.SubServiceAdapter
import app.util2.AppUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity
import field.service.schedule.management.software.services.ui.SubServiceActivity

internal class SubServiceItemClickHandler(private val receiver: SubServiceActivity) :
    Function2<Int, Int, Unit> {
    // action 0 opens the editor, 1 asks for delete confirmation
    override fun invoke(position: Int, action: Int) {
        Analytics.logEvent(
            analytics.core.Analytics.instance, SubServiceActivity.listItemTapEventName.value
        )
        // Read before the switch so both actions use the same entry; a position outside the list
        // throws here, even when the action is unknown.
        val serviceWithCurrency =
            (receiver.binding.recyclerView.adapter as SubServiceAdapter).list[position]
        when (action) {
            0 -> {
                val intent = Intent(receiver, CreateSubServiceActivity::class.java)
                intent.putExtra("is_from", 1)
                intent.putExtra("service_id", serviceWithCurrency.subService.id)
                intent.putExtra("branch_id", serviceWithCurrency.subService.branchId)
                receiver.startActivity(intent)
            }
            1 -> AppUtils.showYesNoDialog(
                receiver, message = receiver.getString(R.string.msg_delete_sub_service),
                positiveButton = receiver.getString(R.string.btn_delete),
                negativeButton = receiver.getString(R.string.btn_cancel),
                function = ShowActivityLoadingAction(receiver, serviceWithCurrency)
            )
        }
    }
}
