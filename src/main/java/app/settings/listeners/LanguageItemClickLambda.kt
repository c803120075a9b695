/*
 * Handles a pick in SettingsFragment's bottom sheet. When online it shows a blocking full-screen
 * progress dialog and sends the chosen item's dateFormat through updateProfile, observing the
 * answer with ProfileFragmentUserObserver. When offline it shows the no-internet dialog instead.
 */
package app.settings.listeners

import android.view.ViewGroup
import app.network.connectivity.ConnectionModel
import app.settings.model.FormatModel
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R

class LanguageItemClickLambda(
    private val fragment: SettingsFragment,
    private val items: ArrayList<FormatModel>,
    private val dialog: BottomSheetDialog
) : (Int) -> Unit {

    override fun invoke(paramValue: Int) {
        // Connection state comes from CommonUtils.getBaseAppValue cast to ConnectionModel; a null
        // value counts as offline.
        if ((CommonUtils.getBaseAppValue() as ConnectionModel?)?.isConnected == true) {
            // The dialog is kept in LoadingDialogManager so another class can dismiss it later, as
            // SelectLanguageResultObserver does.
            LoadingDialogManager.progressDialog =
                app.ui2.ProgressDialog(fragment.requireContext()).apply {
                    setCanceledOnTouchOutside(false)
                }
            LoadingDialogManager.progressDialog?.setCancelable(false)
            if (LoadingDialogManager.progressDialog?.isShowing == false) {
                LoadingDialogManager.progressDialog?.show()
            }
            LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Observation is bound to viewLifecycleOwner, so it stops when the fragment's view is
            // destroyed.
            fragment.viewModel.updateProfile(
                0,
                items[paramValue].dateFormat
            ).observe(fragment.viewLifecycleOwner, ProfileFragmentUserObserver(fragment))
        } else {
            AppUtils.showOkDialog2(
                fragment.requireContext(), message = fragment.getString(R.string.default_internet_message),
            )
        }

        // Runs on both branches, so the sheet closes even when offline.
        dialog.dismiss()
    }

}
