/*
 * Shows a full-screen progress dialog that cannot be cancelled, stored in the shared
 * LoadingDialogManager slot, then asks the activity's view model to delete the given sub-service.
 * The result is observed by SubServiceResultObserver under the activity's lifecycle.
 */
package app.subservice.ui

import android.view.ViewGroup
import app.ui2.ProgressDialog
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.services.models.SubServiceWithCurrency
import field.service.schedule.management.software.services.ui.SubServiceActivity

class ShowActivityLoadingAction(private val activity: SubServiceActivity, private val currency: SubServiceWithCurrency): Function0<Unit> {
    override fun invoke() {
        // Assigning a new dialog here overwrites whatever reference the shared slot held before.
        LoadingDialogManager.progressDialog = ProgressDialog(activity).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        LoadingDialogManager.progressDialog?.setCancelable(false)
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == false) {
            LoadingDialogManager.progressDialog?.show()
        }
        LoadingDialogManager.progressDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A null sub-service id is sent as 0 rather than skipping the delete call.
        activity.viewModel.deleteSubService(currency.subService.id ?: 0)
            .observe(activity, SubServiceResultObserver(activity))
    }
}
