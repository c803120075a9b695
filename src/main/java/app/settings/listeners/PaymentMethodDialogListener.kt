/*
 * Handles the add-payment-method bottom sheet. On submit it normalizes the typed name and rejects
 * empty or already-listed names. It then adds the name to the view model's enabled set and, when
 * online, sends the change behind a full-screen progress dialog. A branch with an id is updated
 * through the branch repository, with the enabled and the listed methods as comma-separated
 * strings. Otherwise the view model's own payment-method update runs, and a different observer
 * handles the answer.
 */
package app.settings.listeners

import android.text.TextUtils
import android.view.ViewGroup
import app.ui.binding.FormFieldBinding
import app.form.FormViewModel
import app.network.connectivity.ConnectionModel
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity
import java.util.Locale

class PaymentMethodDialogListener(
    private val activity: PaymentMethodsActivity,
    private val binding: FormFieldBinding,
    private val existingMethods: List<String>?
) : FormViewModel {

    override fun onCancel() {
        activity.bottomSheetUserUpdateDialog.dismiss()
    }

    override fun onSubmit() {
        val user = binding.inputField.text.toString().trim()
        // Commas become spaces because the saved strings use commas as separators; for example "
        // Cash,App " becomes "cash app".
        val method = user.lowercase(Locale.US).replace(",", " ").trim()

        // Empty or whitespace-only input does nothing and leaves the sheet open.
        if (TextUtils.isEmpty(method)) return

        // The duplicate check only matches if existingMethods holds lowercased entries, since
        // method is already lowercased; "cheque" (the name the list shows outside the US) is
        // stored as "check", as PaymentMethodsObserver reads it.
        if (existingMethods?.contains(if (method == "cheque") "check" else method) == true) {
            activity.bottomSheetUserUpdateDialog.dismiss()
            AppUtils.showOkDialog2(
                activity,
                message = activity.getString(R.string.error_payment_method_already_exists)
            )
            return
        }

        activity.bottomSheetUserUpdateDialog.dismiss()
        // Added before the connectivity check, so offline the method is in the enabled set but
        // nothing is sent.
        activity.viewModel.enabledMethods.add(method)
        val apiHelper: ConnectionModel? = MyBaseApp.instance.connectionLiveData.value
        if (apiHelper != null && apiHelper.isConnected) {
            // Held in the shared LoadingDialogManager slot so code elsewhere, such as
            // ImageUploadCallback, can dismiss it.
            LoadingDialogManager.progressDialog =
                ProgressDialog(activity).apply {
                    setCancelable(false)
                }
            LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            if (LoadingDialogManager.progressDialog?.isShowing == false) {
                LoadingDialogManager.progressDialog?.show()
            }
            // Sized after show() so the dialog window covers the whole screen.
            LoadingDialogManager.progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (activity.viewModel.getBranchLiveData().value?.id != null) {
                val branchId = activity.viewModel.getBranchLiveData().value?.id ?: 0
                // Splits the branch's stored list on commas, lowercased and trimmed; for example
                // "Cash, Check" gives [cash, check].
                val listOfPaymentMethods =
                    activity.viewModel.getBranchLiveData().value?.paymentMethodsList?.lowercase(
                        Locale.US
                    )?.split(",")?.map {
                        it.trim()
                    }
                // The branch's listed methods (enabled or not) followed by the newly added one
                val paymentMethodString = StringBuilder()
                // Empty entries, from a blank list or a trailing comma, are dropped, and each kept
                // one gets a comma; with method "venmo" the result is "cash,check,venmo".
                listOfPaymentMethods?.forEach {
                    if (it.isNotEmpty()) {
                        paymentMethodString.append("${it.lowercase(Locale.getDefault())},")
                    }
                }
                paymentMethodString.append(method)
                // The enabled set, which includes the new method, is joined in iteration order and
                // keeps a trailing comma, for example "cash,venmo,".
                val iterator = activity.viewModel.enabledMethods.iterator()
                val paymentMethods = StringBuilder()
                while (iterator.hasNext()) {
                    val paymentMethod = iterator.next()
                    if (paymentMethod.isNotEmpty()) {
                        paymentMethods.append("${paymentMethod.lowercase(Locale.getDefault())},")
                    }
                }
                MyBaseApp.instance.branchRepository.updateBranch(
                    auth = activity.viewModel.preferences
                        .getString("user_authentication_token", "") ?: "",
                    id = branchId,
                    paymentMethods = paymentMethods.toString(),
                    paymentMethodsList = paymentMethodString.toString()
                ).observe(activity, BranchHeadResultObserver(activity))
            } else {
                activity.viewModel.updatePaymentMethods()
                    .observe(activity, PaymentMethodsResultObserver(activity))
            }
        } else {
            // Offline, the sheet is already closed and the method was added only in the view
            // model.
            AppUtils.showOkDialog2(
                activity,
                message = activity.getString(R.string.default_internet_message)
            )
        }
    }
}
