/*
 * Handles a pick from the bottom sheet that lists items. The chosen position indexes into items.
 * When online, that item's dateFormat is sent through the view model's updateProfile behind a
 * blocking progress dialog, and the response goes to UserUpdateObserver.
 */
package app.settings.listeners

import android.widget.RelativeLayout
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.settings.model.FormatModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.SettingsActivity

class SettingsItemClickAction(
    private val activity: SettingsActivity,
    private val items: kotlin.collections.ArrayList<FormatModel>,
    private val dialog: BottomSheetDialog
) : Function1<kotlin.Int, Unit> {
    override fun invoke(p1: kotlin.Int) {
        // A null connection state is treated as offline.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            LoadingDialogManager.progressDialog = ProgressDialog(activity)
            LoadingDialogManager.progressDialog?.let {
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
                it.setCancelable(false)
            }
            if (LoadingDialogManager.progressDialog != null && !LoadingDialogManager.progressDialog?.isShowing!!) {
                LoadingDialogManager.progressDialog?.show()
            }
            LoadingDialogManager.progressDialog?.window?.setLayout(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // p1 must be a valid index into items, or this line throws. The first argument is
            // always 0 here.
            activity.viewModel.updateProfile(0, items[p1].dateFormat).observe(
                activity!!,
                UserUpdateObserver(activity)
            )
        } else {
            AppUtils.showOkDialog2(activity!!, message = activity.getString(R.string.default_internet_message))
        }
        // This runs after both branches, so the sheet closes whether the update was started or the
        // offline dialog was shown.
        dialog.dismiss()
    }
}
