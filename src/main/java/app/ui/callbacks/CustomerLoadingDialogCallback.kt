/*
 * Drives the customer update on the customer details screen when a loader state arrives. While the
 * app's connection live data reports connected, it shows a full-screen, non-cancellable progress
 * dialog held in LoadingDialogManager. It then starts the view model's customer update and
 * observes the result with CustomerActiveStatusObserver. Without a connection it shows an OK
 * dialog with the default internet message instead.
 */
package app.ui.callbacks

import android.view.WindowManager
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity

class CustomerLoadingDialogCallback(
    private val activity: CustomerDetailsActivity
) : Function1<Int, Unit> {
    /**
     * Only loaderState 1 (yes) does anything; any other value leaves the dialog and observers untouched.
     */
    override fun invoke(loaderState: Int) {
        if (loaderState == 1) {
            val applicationContext = MyBaseApp.instance
            // A null value, meaning no connectivity report has arrived yet, is treated the same as
            // being offline.
            val latestNetwork =
                applicationContext.connectionLiveData.value
            if (latestNetwork != null && latestNetwork.isConnected) {
                LoadingDialogManager.progressDialog =
                    ProgressDialog(activity).apply {
                        setCancelable(false)
                    }
                // Touch-outside and back cancellation are both disabled so the user cannot close
                // the dialog while the update runs.
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(
                    false
                )
                LoadingDialogManager.progressDialog?.setCancelable(false)
                if (LoadingDialogManager.progressDialog != null
                    && !LoadingDialogManager.progressDialog!!.isShowing
                ) {
                    LoadingDialogManager.progressDialog?.show()
                }
                // This is applied after show so that the full-screen size is set on the window
                // that is displayed.
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                // The observer is attached each time state 1 arrives while connected, so repeated
                // calls add further observers.
                activity.viewModel.updateCustomer()
                    .observe(activity, CustomerActiveStatusObserver(activity))
            } else {
                // title and cancel flag keep their defaults
                AppUtils.showOkDialog2(
                    activity,
                    message = activity.getString(R.string.default_internet_message)
                )
            }
        }
    }
}
