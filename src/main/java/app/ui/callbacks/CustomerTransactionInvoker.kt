/*
 * When the device reports a connection, this shows a full-screen, non-cancelable progress dialog
 * and asks the customer repository to flip the selected customer's inActive flag. It sends the
 * saved auth token and the selected customer's id, and hands the returned LiveData to a
 * CustomerResultObserver tied to the activity's lifecycle. When offline, it shows the default
 * no-internet dialog and sends nothing.
 */
package app.ui.callbacks

import android.view.ViewGroup
import app.customer.viewmodel.CustomerTransactionViewModel
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.velrevo.model.CustomerCreate
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity

/**
 * Confirmed "mark active/inactive" on the customer transactions screen: toggles the customer's
 * active state on the server.
 */
class CustomerTransactionInvoker(val activity: CustomerTranctionActivity) : () -> Unit {

    override fun invoke() {
        run {
            // A null connectivity value counts as offline.
            val isConnected =
                MyBaseApp.instance.connectionLiveData.value?.isConnected ?: false
            if (isConnected) {

                // The dialog is kept in the shared LoadingDialogManager holder, replacing whatever
                // instance was there before.
                LoadingDialogManager.progressDialog = ProgressDialog(activity)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                if (LoadingDialogManager.progressDialog?.isShowing == false) {
                    LoadingDialogManager.progressDialog?.show()
                }
                // The window is resized after show(), so the dialog fills the screen.
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                val customerViewModel: CustomerTransactionViewModel =
                    activity.viewModel

                // The toggle treats a null customer or null flag as active: inActive false or null
                // sends inActive = true, and true sends false. A missing token is sent as "" and a
                // missing customer id as 0.
                val customerRepository =
                    MyBaseApp.instance.customerRepository
                // Toggles the customer's active state
                customerRepository.updateCustomer(
                    customerViewModel.preferences.getString("user_authentication_token", "") ?: "",
                    customerViewModel.getSelectedCustomerLiveData().value?.id ?: 0,
                    CustomerCreate(inActive = !(customerViewModel.getSelectedCustomerLiveData().value?.inActive == true))
                ).observe(activity, CustomerResultObserver(activity))
            } else {
                // This is the offline path; no progress dialog was created on it.
                AppUtils.showOkDialog2(
                    activity,
                    message = activity.getString(R.string.default_internet_message)
                )
            }
        }
    }
}
