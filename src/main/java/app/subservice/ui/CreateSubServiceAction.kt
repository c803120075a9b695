/*
 * Runs a menu choice on CreateSubServiceActivity. Choice 0 shows a yes/no delete confirmation
 * whose positive action is ShowProgressDialogAction. Choice 1 flips the view model's isEnabled
 * flag, shows a shared full-screen progress dialog and then saves the service. Any other value
 * does nothing.
 */
package app.subservice.ui

import android.view.ViewGroup
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.ui2.ProgressDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity

internal class CreateSubServiceAction(private val activity: CreateSubServiceActivity) :
    Function1<Int, Unit> {
    // 0 asks for delete confirmation, 1 toggles the flag and saves with a progress dialog
    override fun invoke(which: Int) {
        when (which) {
            0 -> AppUtils.showYesNoDialog(
                activity, message = activity.getString(R.string.msg_delete_sub_service),
                positiveButton = activity.getString(R.string.btn_delete),
                negativeButton = activity.getString(R.string.btn_cancel),
                function = ShowProgressDialogAction(activity)
            )
            1 -> {
                activity.viewModel.isEnabled = !activity.viewModel.isEnabled
                // A new dialog replaces whatever LoadingDialogManager held before. It cannot be
                // cancelled by the user or by touching outside, so it stays up until code
                // dismisses it.
                LoadingDialogManager.progressDialog =
                    ProgressDialog(activity)
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                if (LoadingDialogManager.progressDialog?.isShowing == false)
                    LoadingDialogManager.progressDialog?.show()
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                activity.saveService()
            }
        }
    }
}
