/*
 * Drives the address form in a bottom sheet on the user profile screen. Cancel closes the sheet
 * with an animation. Submit checks the address fields in the view model; if all are filled and the
 * device is online, it saves the profile behind a blocking progress dialog and passes the
 * response, together with the sheet, to UserProfileResponseObserver.
 */
package app.settings.listeners

import android.text.TextUtils
import android.widget.RelativeLayout
import app.form.FormViewModel
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity

class ValidateAddressListener(
    private val dialog: BottomSheetDialog,
    private val activity: UserProfileDetailsActivity
) : FormViewModel {
    override fun onCancel() {
        // Set before dismiss so that the close is animated.
        dialog!!.dismissWithAnimation = true
        dialog!!.dismiss()
    }

    override fun onSubmit() {
        val viewModel = activity.viewModel
        // -1 means no error; otherwise this holds the string id of the first missing field.
        var errorMessage: Int = -1
        // Fields are checked in the order street, city, state, country, and only the first blank
        // one is reported. Because of trim, whitespace-only input counts as blank, and a null
        // property or field is also blank. Example: street "12 Main" with city "  " reports
        // msg_city, even if country is empty too.
        if (TextUtils.isEmpty(viewModel.propertyLiveData.value?.street1?.trim())) {
            errorMessage = R.string.msg_street_address
        } else if (TextUtils.isEmpty(viewModel.propertyLiveData.value?.city?.trim())) {
            errorMessage = R.string.msg_city
        } else if (TextUtils.isEmpty(viewModel.propertyLiveData.value?.province?.trim())) {
            errorMessage = R.string.msg_state
        } else if (TextUtils.isEmpty(viewModel.propertyLiveData.value?.country?.trim())) {
            errorMessage = R.string.msg_country
        }
        if (errorMessage == -1) {
            // A null connection state counts as offline, so valid input still gets the no-internet
            // dialog.
            if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                LoadingDialogManager.progressDialog = ProgressDialog(activity!!)
                LoadingDialogManager.progressDialog?.let {
                    it.setCancelable(false)
                    it.setCanceledOnTouchOutside(false)
                    it.setCancelable(false)
                }
                if (LoadingDialogManager.progressDialog?.isShowing == false) {
                    LoadingDialogManager.progressDialog?.show()
                }
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                activity.viewModel.updateProfile().observe(
                    activity!!,
                    UserProfileResponseObserver(dialog, activity!!)
                )
            } else {
                AppUtils.showOkDialog2(
                    activity!!,
                    message = activity.getString(R.string.default_internet_message)
                )
            }
        } else {
            AppUtils.showOkDialog2(activity!!, message = activity.getString(errorMessage))
        }
    }
}
