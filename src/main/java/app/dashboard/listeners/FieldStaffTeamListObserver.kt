/*
 * Pushes each new field staff status list into the activity's recycler adapter, first dismissing
 * the shared loading dialog if it is still showing and clearing its reference. The binding's
 * loading flag is then set true whenever the list is empty.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.model2.FieldStaffStatusModel
import app.payment.click.FieldStaffStatusAdapter
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.dashboard.ui.FieldStaffStatusActivity

internal class FieldStaffTeamListObserver(private val activity: FieldStaffStatusActivity) :
    Observer<List<FieldStaffStatusModel>> {
    override fun onChanged(list: List<FieldStaffStatusModel>) {
        if (LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        // The recycler view's adapter must already be a FieldStaffStatusAdapter, or the cast
        // throws.
        val adapter = activity.binding.recyclerView.adapter as FieldStaffStatusAdapter
        adapter.submitList(list)
        activity.binding.setLoading(list.isEmpty())
    }
}
