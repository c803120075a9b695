/*
 * Handles the staff filter's apply click, which does nothing when no ids are selected and the
 * screen was not opened from create. When the view model reports pending items, it needs a
 * connection, shows a shared blocking progress dialog and sends a request whose result
 * StaffFilterObserver handles. Otherwise it returns the selected ids as JSON to the caller and
 * closes the activity.
 */
package app.calendar.controller


import app.staff.adapter.StaffSelectionAdapter
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.google.gson.Gson
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity

class ApplyFilterClickListener(
    private val activity: StaffFilterActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.selectedIds.size > 0 || activity.isFromCreate) {
            // "remove_staff" is only reached when isFromCreate is true and nothing is selected.
            val type = if (activity.selectedIds.size > 0) "change_staff" else "remove_staff"
            if (activity.viewModel.pendingCount > 0) {
                if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                    // A new dialog replaces whatever LoadingDialogManager held, so later reads of
                    // its progressDialog see this one.
                    LoadingDialogManager.progressDialog = ProgressDialog(activity).apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                    }
                    LoadingDialogManager.progressDialog?.apply {
                        setCancelable(false)
                    }
                    if (LoadingDialogManager.progressDialog?.isShowing == false) {
                        LoadingDialogManager.progressDialog?.show()
                    }
                    LoadingDialogManager.progressDialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
                    // Ids are joined with commas, e.g. ids 4 and 9 give "4,9"; observing with the
                    // activity ties the observer to its lifecycle.
                    activity.viewModel.trySendRequest(
                        type,
                        activity.selectedIds.joinToString(",")
                    ).observe(
                        activity,
                        StaffFilterObserver(
                            activity
                        )
                    )

                } else {
                    AppUtils.showOkDialog2(
                        activity,
                        message = activity.getString(R.string.default_internet_message)
                    )
                }
                // The pending path does not finish the activity here.
                return
            }
            // True only when fewer ids are selected than the list has items: 3 of 5 gives true, 5
            // of 5 gives false.
            val filterApplied = activity.selectedIds.size < (activity.binding.recyclerView.adapter as StaffSelectionAdapter).itemCount
            val json = Gson().toJson(activity.selectedIds)
            val resultIntent = Intent()
            resultIntent.putExtra("data", json)
            resultIntent.putExtra("filter_apply", filterApplied)
            activity.setResult(RESULT_OK, resultIntent)
            activity.finish()
        }
    }
}
