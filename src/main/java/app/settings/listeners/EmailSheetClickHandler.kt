package app.settings.listeners

import android.text.TextUtils
import app.form.FormViewModel
import app.ui.binding.EmailInviteBinding
import app.util2.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrevo.model.UpdateProfileForAllUser
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity

/**
 * The profile's email sheet: a blank or malformed address is reported on the field; a valid one
 * closes the sheet and is saved as the account's email, the answer handled as the other profile
 * edits are (UserProfileObserver).
 */
class EmailSheetClickHandler(
    private val binding: EmailInviteBinding,
    private val activity: UserProfileDetailsActivity,
    private val dialog: BottomSheetDialog
) : FormViewModel {

    override fun onSubmit() {
        val email = binding.etEmail.text?.toString()?.trim().orEmpty()
        when {
            TextUtils.isEmpty(email) -> binding.tilEmail.error = activity.getString(R.string.msg_blank_email)
            !AppUtils.isValidEmail(email) -> binding.tilEmail.error = activity.getString(R.string.msg_valid_email)
            !AppUtils.isNetworkAvailable(activity) ->
                AppUtils.showOkDialog2(activity, message = activity.getString(R.string.default_internet_message))
            else -> {
                binding.tilEmail.error = null
                dialog.dismiss()
                val token = activity.viewModel.preferences.getString("user_authentication_token", "") ?: ""
                MyBaseApp.instance.userRepository.updateAllUsersProfile(token, UpdateProfileForAllUser(email = email))
                    .observe(activity, UserProfileObserver(activity))
            }
        }
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
