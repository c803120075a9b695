package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.network.result.ApiResult
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.google.gson.Gson
import com.velrevo.model.User
import com.velrevo.model.UserResponse
import field.service.schedule.management.software.R

/**
 * The fresh user profile after a sync: stored as the signed-in user (as at sign-in) and read back
 * into the view model; the refresh spinner stops on every result.
 */
class UserDetailObserver(private val fragment: DashboardFragment) : Observer<ApiResult<UserResponse?>> {
    override fun onChanged(value: ApiResult<UserResponse?>) {
        fragment.binding.swipeRefresh.isRefreshing = false
        val response = value.data
        if (response == null) {
            fragment.showErrorMessage(value.error)
            return
        }
        if (response.responseCode == 200 && response.responseData?.user != null) {
            val preferences = fragment.viewModel.preferences
            PreferenceUtils.save(preferences, "job_step_setting", response.responseData?.user?.jobStepSetting)
            PreferenceUtils.save(preferences, "login_user_response", Gson().toJson(response.responseData?.user, User::class.java))
            fragment.viewModel.currentUser = fragment.viewModel.loadUser()
        } else {
            AppUtils.handleApiError(
                fragment.requireContext(),
                response.responseCode ?: -1,
                response.responseMessage ?: fragment.getString(R.string.msg_error_api_call)
            )
        }
    }
}
