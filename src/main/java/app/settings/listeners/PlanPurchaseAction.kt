/*
 * Handles a pick in a bottom sheet list: when online it shows a progress dialog and sends the
 * chosen item's isDateFormatSelected value to the view model's updateProfile, with
 * SettingsUpdateObserver handling the result; otherwise it shows the no-internet dialog.
 */
package app.settings.listeners

import app.settings.model.FormatModel
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.SettingsActivity

class PlanPurchaseAction(
    private val activity: SettingsActivity,
    private val items: ArrayList<FormatModel>,
    private val sheet: BottomSheetDialog,
) :
    Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // A null connection state counts as offline.
        if (MyBaseApp.instance.connectionLiveData?.value?.isConnected == true) {
            LoadingDialogManager.showProgress(activity,)
            val jobY = SettingsActivity.DEFAULT_INT
            activity.viewModel.updateProfile(
                1, phone = items[it].isDateFormatSelected.toString()
            ).observe(activity, SettingsUpdateObserver(activity))
        }else{
            AppUtils.showOkDialog2(
                activity,
                message = activity.getString(R.string.default_internet_message)
            )
        }

        // Runs on both paths, so the sheet closes even when offline.
        sheet.dismiss()
    }
}
