/*
 * Zero-argument callback that deletes the current customer when the device is online and otherwise
 * shows the default no-internet dialog. Before the repository call it puts a non-cancelable
 * full-screen progress dialog into LoadingDialogManager. It then observes the delete result with
 * CustomerUpdateResultObserver on the activity's lifecycle.
 */
package app.ui.callbacks

import android.view.ViewGroup
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity
import kotlin.jvm.internal.Lambda

internal class CustomerDetailsLoader(private val activity : CustomerDetailsActivity) : Lambda<Unit>(0), Function0<Unit>
{
    override fun invoke()
    {
        // A null connection state is treated as offline.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true)
        {
            // Show a blocking full-screen progress dialog while the customer is deleted
            val dialog = ProgressDialog(activity)
            dialog.setCancelable(false)
            LoadingDialogManager.progressDialog = dialog
            dialog.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            if (LoadingDialogManager.progressDialog?.isShowing == false)
                LoadingDialogManager.progressDialog?.show()
            // Sized to match parent so the dialog's window covers the whole screen.
            LoadingDialogManager.progressDialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The auth token falls back to an empty string when absent from preferences, and the
            // customer id falls back to -1 when no customer has been loaded.
            MyBaseApp.instance
                    .customerRepository
                    .deleteCustomer(
                            activity.viewModel.preferences.getString("user_authentication_token", "")
                                    ?: "",
                            activity.viewModel.getCustomerLiveData().value?.customerBean?.id ?: -1
                    )
                    .observe(activity, CustomerUpdateResultObserver(activity))
        }
        else
            AppUtils.showOkDialog2(activity, message = activity.getString(R.string.default_internet_message))
    }
}
