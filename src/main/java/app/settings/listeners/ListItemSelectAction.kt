/*
 * Runs when a row in the format bottom sheet is picked. When online, it shows the shared progress
 * dialog and sends a profile update built from the chosen item, observed by TimeFormatObserver on
 * the fragment's view lifecycle. When offline, it shows the internet message. In both cases it
 * closes the sheet.
 */
package app.settings.listeners

import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.settings.model.FormatModel
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager

class ListItemSelectAction(
    private val fragment: SettingsFragment,
    private val items: ArrayList<FormatModel>,
    private val dialog: BottomSheetDialog
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // A missing connection value means offline.
        val isConnected = MyBaseApp.instance.connectionLiveData.value?.isConnected ?: false
        if (isConnected) {
            LoadingDialogManager.progressDialog = ProgressDialog(fragment.requireContext())
            LoadingDialogManager.progressDialog?.setCancelable(false)
            LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == false) {
                LoadingDialogManager.progressDialog?.show()
            }
            LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // For position 2, items[2].isDateFormatSelected is turned into a string and passed as
            // the phone argument with the value 1. A position outside the list throws before the
            // request is made.
            fragment.viewModel.updateProfile(1, phone = items[p1].isDateFormatSelected.toString())
                .observe(fragment.viewLifecycleOwner, TimeFormatObserver(fragment))
        } else {
            AppUtils.showOkDialog2(fragment.requireContext(), message = fragment.getString(R.string.default_internet_message))
        }
        // Runs on both branches, so the sheet closes even when the request was not sent.
        dialog.dismiss()
    }
}
