/*
 * Handles taps in the staff details bottom sheet, mapping item positions 0 to 4 to editing the
 * profile, calling, emailing, toggling active status and changing the password. Every tap first
 * dismisses the sheet, then reads the current staff member from the activity view model's
 * staffLiveData. The status toggle runs several steps in order: a plan limit check when
 * activating, a yes/no confirmation, a connectivity check, then a shared progress dialog and a
 * repository call observed by StaffActiveStatusObserver.
 */
package app.staff.listeners

import android.content.Intent
import android.view.ViewGroup
import app.listener.DialogListener
import app.ui2.ProgressDialog
import app.extensions.Analytics
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.models.UserLimits
import field.service.schedule.management.software.settings.ui.ChangePasswordActivity
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

internal class StaffDetailsMenuListener(
    private val dialog: BottomSheetDialog,
    private val activity: StaffDetailsActivity
) : DialogListener {
    override fun onItemSelected(position: Int) {
        dialog.dismiss()
        when (position) {
            0 -> {
                // Passes the current staff record to the profile screen under the "staff_bean"
                // key.
                val intent = Intent(activity, StaffProfileCreateActivity::class.java)
                intent.putExtra("staff_bean", activity.viewModel.staffLiveData.value)
                activity.startActivity(intent)
            }

            // A null staff member or phone number reaches dialPhone as null, and the same holds
            // for the email below.
            1 -> AppUtils.dialPhone(activity, activity.viewModel.staffLiveData.value?.phoneNumber)
            2 -> AppUtils.sendEmail(
                activity,
                activity.viewModel.staffLiveData.value?.email
            )

            3 -> {
                // The plan limit is checked only when an inactive member is being made active.
                val isCurrentlyInactive = activity.viewModel.staffLiveData.value?.inactive == true
                if (isCurrentlyInactive) {
                    val json = activity.viewModel.planInfo?.limits ?: ""
                    // If the limits JSON parses to null, the limit check is skipped and the flow
                    // continues to the confirmation.
                    val limits = Gson().fromJson<UserLimits?>(json, UserLimits::class.java)
                    if (limits != null && Analytics.isLimitReached(limits)) {
                        // At the limit the upgrade dialog is shown instead and the toggle stops;
                        // its action opens the subscription screen for a result, tagged with
                        // is_from 0 and the "Upgrade Popup" source.
                        AppUtils.showTrialExpiredDialog(activity, true) {
                            val intent = Intent(activity, SubscriptionPlanActivity::class.java)
                            intent.putExtra("is_from", 0)
                            intent.putExtra("source_name", "Upgrade Popup")
                            activity.launchForResult(intent, StaffDetailsResultHandler(activity))
                        }
                        return
                    }
                }

                // The message follows the current flag: an inactive member gets the activation
                // text, while active or null gets the deactivation text.
                AppUtils.showYesNoDialog(
                    activity,
                    message = activity.getString(
                        if (activity.viewModel.staffLiveData.value?.inactive == true)
                            R.string.msg_active_field_staff
                        else
                            R.string.msg_inactive_field_staff
                    )
                ) {
                    if (MyBaseApp.instance.connectionLiveData.getValue()
                            ?.isConnected == true
                    ) {
                        // The dialog is held in LoadingDialogManager rather than a local, which
                        // lets other observers such as FieldStaffListObserver dismiss and clear it
                        // later.
                        LoadingDialogManager.progressDialog = ProgressDialog(activity)
                        LoadingDialogManager.progressDialog?.setCancelable(false)
                        LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                        LoadingDialogManager.progressDialog?.setCancelable(false)
                        if (LoadingDialogManager.progressDialog?.isShowing == false) {
                            LoadingDialogManager.progressDialog?.show()
                        }
                        // The dialog window is stretched to fill the screen in both directions.
                        LoadingDialogManager.progressDialog
                            ?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        // The requested status is the reverse of the current one: "active" for an
                        // inactive member, "in_active" otherwise. A missing token, id or role type
                        // falls back to "", 0 and "" respectively.
                        MyBaseApp.instance.staffRepository
                            .setStaffActiveStatus(
                                activity.viewModel.preferences.getString(
                                    "user_authentication_token",
                                    ""
                                ) ?: "",
                                activity.viewModel.staffLiveData.value?.id ?: 0,
                                activity.viewModel.staffLiveData.value?.roleType ?: "",
                                if (activity.viewModel.staffLiveData.value?.inactive == true) "active" else "in_active"
                            )
                            .observe(activity, StaffActiveStatusObserver(activity))
                    } else {
                        // Offline, nothing is sent and only an informational dialog is shown.
                        AppUtils.showOkDialog2(
                            activity,
                            message = activity.getString(R.string.default_internet_message)
                        )
                    }
                }
            }

            4 -> {
                // Opens password change for this member, with is_from set to 2.
                val intent = Intent(activity, ChangePasswordActivity::class.java)
                intent.putExtra("staff_bean", activity.viewModel.staffLiveData.value)
                intent.putExtra("is_from", 2)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Dismisses the same bottom sheet held by this listener.
     */
    override fun onDismiss() {
        dialog.dismiss()
    }
}
