/*
 * Handles the choices made in the bottom-sheet menu on the admin staff details screen, acting on
 * the staff record held in the activity view model's adminStaffLiveData. Options 0 and 4 open the
 * profile-edit and change-password screens with that record as the "staff_bean" extra, and options
 * 1 and 2 hand its phone number or email to AppUtils. Option 3 toggles the member's active status.
 * It may first divert to the subscription plan screen when the plan limits are reached. Otherwise
 * it asks for confirmation, shows a blocking progress dialog and sends the new status through the
 * staff repository, whose LiveData result AdminStaffResultObserver observes.
 */
package app.staff.listeners

import android.content.Intent
import android.os.Parcelable
import android.view.ViewGroup
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.StaffBean
import field.service.schedule.management.software.models.UserLimits
import field.service.schedule.management.software.settings.ui.ChangePasswordActivity
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.listener.DialogListener
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.ui2.ProgressDialog
import app.extensions.isLimitReached
import field.service.schedule.management.software.base.MyBaseApp

/**
 * Keeps no state of its own: it holds the sheet it closes and the activity whose view model,
 * preferences and result launcher it uses.
 */
class AdminStaffMenuListener(
    private val dialog: BottomSheetDialog,
    private val activity: AdminStaffDetailsActivity,
) : DialogListener {

    override fun onItemSelected(option: Int) {
        // The sheet is dismissed for every option, including values outside 0 to 4, which do
        // nothing else.
        dialog.dismiss()
        when (option) {
            0 -> {
                val intent =
                    Intent(activity, StaffProfileCreateActivity::class.java).apply {
                        putExtra(
                            "staff_bean",
                            StaffBean().apply {
                                val admin = activity.viewModel.adminStaffLiveData.value
                                id = admin?.id ?: 0
                                email = admin?.email ?: ""
                                roleType = admin?.roleType ?: ""
                                placeHolderColor = admin?.placeHolderColor ?: 0
                                userId = admin?.userId
                                name = admin?.name
                                dob = admin?.dob
                                branchId = admin?.branchId
                                branchCode = admin?.branchCode
                                phoneNumber = admin?.phoneNumber
                                phoneCountryCode = admin?.phoneCountryCode
                                gender = admin?.gender
                                zipcode = admin?.zipcode
                                profileUrl = admin?.profileUrl
                                address = admin?.address
                                noOfExp = admin?.noOfExp
                                salaryType = admin?.salaryType
                                identityProofs = admin?.identityProofs
                                staffAdminAuthorities = admin?.staffAdminAuthorities
                                expertise = admin?.expertise
                                completedJobs = admin?.completedJobs
                                todaysJob = admin?.todaysJob
                                pendingJobs = admin?.pendingJobs
                                rating = admin?.rating
                                inactive = admin?.inactive
                                cityName = admin?.cityName
                                stateName = admin?.stateName
                                countryName = admin?.countryName
                                colorCode = admin?.colorCode
                            }
                        )
                    }
                activity.startActivity(intent)
            }

            1 -> {
                // The phone number is null when no record is loaded, and that null is passed on to
                // AppUtils as is.
                AppUtils.dialPhone(activity, activity.viewModel.adminStaffLiveData.value?.phoneNumber)
            }

            2 -> {
                AppUtils.sendEmail(activity, activity.viewModel.adminStaffLiveData.value?.email)
            }

            3 -> {
                // The plan limit is checked only when the staff member is currently inactive; an
                // active member goes straight to the confirmation.
                if (activity.viewModel.adminStaffLiveData.value?.inactive == true) {
                    // The limits are stored as a JSON string. A missing planInfo or limits gives
                    // "", which Gson parses to null, so the check yields false and reactivation
                    // goes on to the confirmation.
                    if (Gson().fromJson(
                            activity.viewModel.planInfo?.limits ?: "",
                            UserLimits::class.java
                        )?.isLimitReached() == true
                    ) {
                        // The lambda passed here builds the plan-screen intent and launches it for
                        // a result.
                        AppUtils.showTrialExpiredDialog(
                            activity, true
                        ) {
                            val intent =
                                Intent(activity, SubscriptionPlanActivity::class.java).apply {
                                    putExtra(
                                        "is_from",
                                        0
                                    )
                                    putExtra("source_name", "Upgrade Popup")
                                }
                            // The plan screen is started for a result so StaffDetailsResultHandler
                            // can act when the user returns from upgrading (AdminStaffDetailsResultHandler).
                            activity.launchForResult(
                                intent, AdminStaffDetailsResultHandler(activity)
                            )
                        }
                        // Returning here skips the yes/no dialog, so no status request is sent
                        // while the limit is reached.
                        return
                    }
                }
                // The message and the sent status both follow the current state (inactive flag): an
                // inactive member is sent "active", an active one "in_active".
                AppUtils.showYesNoDialog(
                    activity,
                    message = activity.getString(
                        if (activity.viewModel.adminStaffLiveData.value?.inactive == true) R.string.msg_active_admin_staff else R.string.msg_inactive_admin_staff
                    ),
                    function = {
                        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                            // Full-screen, non-cancelable loading dialog while the status is updated
                            val progressDialog = ProgressDialog(activity)
                            // The dialog replaces whatever LoadingDialogManager.progressDialog
                            // held before, and the later calls reach it through that shared field.
                            progressDialog.setCancelable(false)
                            LoadingDialogManager.progressDialog = progressDialog
                            progressDialog.setCanceledOnTouchOutside(false)
                            LoadingDialogManager.progressDialog?.setCancelable(false)
                            // show() is called only if the dialog is not already showing, so a
                            // repeated call does not show it twice.
                            if (LoadingDialogManager.progressDialog?.isShowing == false) {
                                LoadingDialogManager.progressDialog?.show()
                            }
                            // The window is stretched to fill the whole screen, behind the
                            // full-screen behaviour described above.
                            LoadingDialogManager.progressDialog?.window?.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // The token comes from preferences, with "" if it is absent. The id
                            // falls back to 0 and the role to "". The returned LiveData is
                            // observed with the activity as lifecycle owner, so
                            // AdminStaffResultObserver handles the outcome.
                            MyBaseApp.instance.staffRepository.setStaffActiveStatus(
                                activity.viewModel.preferences.getString("user_authentication_token", "") ?: "",
                                activity.viewModel.adminStaffLiveData.value?.id ?: 0,
                                activity.viewModel.adminStaffLiveData.value?.roleType ?: "",
                                if (activity.viewModel.adminStaffLiveData.value?.inactive == true) "active" else "in_active"
                            )
                                .observe(
                                    activity,
                                    AdminStaffResultObserver(
                                        activity,
                                    )
                                )
                        } else {
                            // When offline, no request is made and only an OK dialog with the
                            // internet message is shown.
                            AppUtils.showOkDialog2(
                                activity,
                                message = activity.getString(R.string.default_internet_message)
                            )
                        }
                    }
                )
            }

            4 -> {
                val intent = Intent(activity, ChangePasswordActivity::class.java).apply {
                    putExtra(
                        "staff_bean",
                        activity.viewModel.adminStaffLiveData.value as Parcelable?
                    )
                    // "is_from" is 1 here, while the plan screen in option 3 receives 0.
                    putExtra("is_from", 1)
                }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Closing the sheet without a choice only dismisses it, with no other action.
     */
    override fun onDismiss() {
        dialog.dismiss()
    }
}
