/*
 * Handles the submit and cancel actions of a bottom sheet where the user changes the email used
 * for verification. Submit first compares the entry with the view model's current message, then
 * checks the blank and format rules. Only when a connection is present does it show a full-screen
 * blocking progress dialog and start the update. The update's LiveData result goes to
 * VerificationUserUpdateObserver, together with this sheet and activity.
 */
package app.signup.callbacks

import android.text.TextUtils
import android.view.WindowManager
import app.ui.binding.EmailInviteBinding
import app.form.FormViewModel
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.signup.ui.VerificationActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class EmailUpdateSheetHandler(private val binding: EmailInviteBinding, private val activity: VerificationActivity, private val bottomSheetDialog: BottomSheetDialog) : FormViewModel {

    override fun onSubmit() {
        // An entry equal to the current message after trimming needs no update: the sheet closes
        // and the sent-email notice is shown instead.
        if (binding.etEmail.text.trim().toString() == activity.viewModel.message.value) {
            bottomSheetDialog.dismiss()
            AppUtils.showOkDialog2(
                activity,
                message = activity.getString(R.string.msg_email_sent)
            )
        } else if (TextUtils.isEmpty(binding.etEmail.text)) {
            binding.tilEmail.error =
                activity.getString(R.string.msg_blank_email)
        } else if (!AppUtils.isValidEmail(binding.etEmail.text.toString())) {
            binding.tilEmail.error =
                activity.getString(R.string.msg_valid_email)
        } else {
            // Clears any earlier validation error once the input passes all checks.
            binding.tilEmail.error = null
            // A null connection value, meaning no state is known yet, is treated like being
            // offline.
            if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                // The dialog goes into the shared LoadingDialogManager slot, replacing whatever
                // dialog it held before.
                LoadingDialogManager.progressDialog = ProgressDialog(activity)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                if (LoadingDialogManager.progressDialog?.isShowing == false) {
                    LoadingDialogManager.progressDialog?.show()
                }
                // Runs after show() so the window exists; the dialog then covers the whole screen
                // and blocks input while the update runs.
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                // The observer is bound to the activity's lifecycle, so results stop arriving once
                // the activity is destroyed.
                activity.viewModel.updateEmail(
                    binding.etEmail.text.toString()
                ).observe(activity, VerificationUserUpdateObserver(bottomSheetDialog, activity))
            } else {
                AppUtils.showOkDialog2(
                    activity,
                    message = activity.getString(R.string.default_internet_message)
                )
            }
        }
    }

    override fun onCancel() {
        // Cancel only closes the sheet; no validation runs and the entered text is discarded.
        bottomSheetDialog.dismiss()
    }
}
