/*
 * Shows a blocking full-screen progress dialog, then asks the customer repository to delete the
 * currently selected customer using the stored authentication token. The dialog is kept in the
 * shared LoadingDialogManager slot. The deletion result goes to a TransactionResultObserver that
 * is observed with the activity as lifecycle owner.
 */
package app.ui.callbacks

import android.view.ViewGroup
import app.network.callback.CustomerRepository
import app.ui2.ProgressDialog
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import java.util.Objects

class ShowCustomerDataFunction(
    private val customerTransaction: CustomerTranctionActivity
) : Lambda<Unit>(0), Function0<Unit> {


    override fun invoke() {
        // Each call stores a fresh dialog in the shared slot, overwriting the previous reference.
        LoadingDialogManager.progressDialog =  ProgressDialog(customerTransaction)
        LoadingDialogManager.progressDialog!!.setCancelable(false)
        LoadingDialogManager.progressDialog!!.setCanceledOnTouchOutside(false)
        LoadingDialogManager.progressDialog?.setCancelable(false)
        if (LoadingDialogManager.progressDialog?.isShowing  == false){
            LoadingDialogManager.progressDialog?.show()
        }
        // The window is stretched to fill the screen after show(), once the dialog's window and
        // content exist.
        LoadingDialogManager.progressDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val viewModel = customerTransaction.viewModel
        Objects.requireNonNull(viewModel)
        val repository: CustomerRepository = MyBaseApp.instance.customerRepository
        val token = viewModel.preferences.getString("user_authentication_token", "") ?: ""
        // -1 when no customer is loaded
        val customerId = viewModel.getSelectedCustomerLiveData().value?.id ?: -1
        repository.deleteCustomer(token, customerId)
            .observe(customerTransaction, TransactionResultObserver (customerTransaction))
    }
}
