/*
 * Every button ends by dismissing the sheet, so it closes whether the settings were sent or
 * restored. onApply shows the shared progress dialog and enqueues the put call. The call's
 * callback gets a result holder and a LiveData, and TeamSettingObserver watches that LiveData with
 * the activity as owner. onReset goes through the same restore path as onDismiss.
 */
package app.staff.listeners

import androidx.lifecycle.MutableLiveData
import app.listeners.PriorityFilterListener
import app.network.callback.SettingsRepository
import app.network.callback.TeamSettingCallback
import app.network.result.ApiResult
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrevo.model.TeamSettingResponse
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

/**
 * Buttons of the team settings sheet opened from the staff form. Its switches edit the view
 * model's four section flags (photo, identity proof, address, expertise); applying sends them to
 * the server (TeamSettingObserver stores the answer), closing puts back the stored setting.
 */
class TeamSettingsSheetListener(
    private val dialog: BottomSheetDialog,
    private val activity: StaffProfileCreateActivity
) : PriorityFilterListener {

    override fun onApply() {
        val viewModel = activity.staffViewModel
        val token = viewModel.preferences.getString("user_authentication_token", "") ?: ""
        // Each apply makes a new LiveData and result holder, so every apply registers its own
        // observer on its own result.
        val liveData = MutableLiveData<ApiResult<TeamSettingResponse?>>()
        val result = ApiResult<TeamSettingResponse?>()
        LoadingDialogManager.showProgress(activity)
        // The four flags are sent in the order onDismiss reads them back (photo, identity proof,
        // address, expertise). An unset flag is sent as false, and with no stored setting the id
        // is sent as null.
        SettingsRepository().settingsApi.settingsUpdateTeamSettingPut(
            token,
            viewModel.customerSetting?.teamSetting?.teamSettingId,
            viewModel.adminFlagLiveData.value ?: false,
            viewModel.allowAdminLiveData.value ?: false,
            viewModel.allowFieldLiveData.value ?: false,
            viewModel.allowBranchLiveData.value ?: false
        ).enqueue(TeamSettingCallback(result, liveData))
        liveData.observe(activity, TeamSettingObserver(activity))
        dialog.dismiss()
    }

    override fun onDismiss() {
        val setting = activity.staffViewModel.customerSetting?.teamSetting
        // With no stored setting, every switch is turned off.
        activity.staffViewModel.adminFlagLiveData.value = setting?.photo ?: false
        activity.staffViewModel.allowAdminLiveData.value = setting?.idProof ?: false
        activity.staffViewModel.allowFieldLiveData.value = setting?.address ?: false
        activity.staffViewModel.allowBranchLiveData.value = setting?.expertise ?: false
        dialog.dismiss()
    }

    override fun onReset() {
        onDismiss()
    }

    override fun onItemChanged(position: Int) {}

    override fun onItemSelected(position: Int) {}
}
