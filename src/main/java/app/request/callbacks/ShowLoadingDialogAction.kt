/*
 * Handles a confirmed job deletion on the request detail screen. When online, it shows a
 * full-screen, non-cancelable progress dialog and calls deleteJob with the stored token and the
 * view model's counter. DetailResultObserver then handles the result while the activity is active.
 * When offline, it only shows an OK dialog with the no-internet message.
 */
package app.request.callbacks

import android.view.ViewGroup
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.request.ui.RequestDetailActivity

class ShowLoadingDialogAction(private val activity: RequestDetailActivity) : () -> Unit {
    override fun invoke() {
        // A null connection value counts as offline, so the request is sent only when isConnected
        // is true.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            // The shared dialog in LoadingDialogManager is replaced, so other code that dismisses
            // it will act on this instance.
            LoadingDialogManager.progressDialog = ProgressDialog(activity)
            LoadingDialogManager.progressDialog!!.setCancelable(false)
            LoadingDialogManager.progressDialog!!.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            LoadingDialogManager.progressDialog?.let {
                if (!it.isShowing)
                    LoadingDialogManager.progressDialog?.show()
            }
            // The layout is set after show(), so the dialog window fills the screen.
            LoadingDialogManager.progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.MATCH_PARENT
            )
            val repository = MyBaseApp.instance.jobRepository
            // A missing token falls back to an empty string. Observing with the activity as
            // lifecycle owner stops the updates once the activity is destroyed.
            repository.deleteJob(
                activity.viewModel.preferences.getString("user_authentication_token", "") ?: "",
                activity.viewModel.counter
            ).observe(activity, DetailResultObserver(activity))
        } else {
            // When offline, no request is sent and no progress dialog is created.
            AppUtils.showOkDialog2(
                activity,
                message = activity.getString(R.string.default_internet_message)
            )
        }
    }

}
