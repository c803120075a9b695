package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velrevo.model.LocalUserDataResponse
import com.velrevo.model.UpdateProfileForAllUser
import com.velrevo.model.User
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseViewModel
import app.network.result.ApiResult
import app.util2.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Exposes the signed-in user, profile completion, job step setting and display name to the
 * settings screen; all four are filled once in init.
 */
class SettingsViewModel(application: Application) : BaseViewModel(application) {
    val userLiveData: MutableLiveData<User> by lazy { MutableLiveData<User>() }

    val profileCompleteLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val jobStepLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val displayName: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /** True while the user is being fetched or updated; the result observers set it back to false. */
    val loadingState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    init {
        userLiveData.value = loadUser()
        profileCompleteLiveData.value = userLiveData.value?.loginPinEnabled ?: false
        jobStepLiveData.value = preferences.getBoolean("job_step_setting", false)
        val countryCode = AppUtils.getCountryIsoCode(application.applicationContext)
        // Falls back to the device country ISO code when the user has no display name.
        displayName.value = userLiveData.value?.displayName ?: countryCode

    }


    /**
     * The defaults cross over: name defaults to the stored phone and phone to the stored email.
     * Only the field matching type is sent; any other type sends an empty update.
     */
    fun updateProfile(type: Int, name:String? = userLiveData.value?.profile?.phone,
                                     phone:String?= userLiveData.value?.email): LiveData<*>
    {
        MyBaseApp.instance.userRepository.apply {
            val updateProfileForAllUser = UpdateProfileForAllUser()
            when (type) {
                0->  updateProfileForAllUser.dateFormat = name
                1->  updateProfileForAllUser.timeFormat = phone
                // Type 2 always switches job steps off and clears the setting, whatever the
                // current preference holds.
                2 -> {
                    updateProfileForAllUser.jobStepEnabled = false
                    updateProfileForAllUser.jobStepSetting = null
                }
            }
            // A missing token is sent as an empty string rather than skipping the call.
            return updateAllUsersProfile(
                preferences.getString("user_authentication_token", "") ?: "",
                updateProfileForAllUser
            )
        }
    }

    fun fetchUserStatus(): LiveData<ApiResult<LocalUserDataResponse?>?> {
        MyBaseApp.instance.userRepository.apply {
            val token = preferences.getString("user_authentication_token", "") ?: ""
            val isSelected = preferences.getBoolean("job_step_setting", false)
            // Sends the inverse of the stored job step flag, so false in preferences requests
            // true.
            return fetchSelectedUserStatus(token, !isSelected)
        }
    }

    /** Asks the server for the user's data with the job-step status switched to status. */
    private fun fetchSelectedUserStatus(token: String, status: Boolean): LiveData<ApiResult<LocalUserDataResponse?>?> {
        val liveData = MutableLiveData<ApiResult<LocalUserDataResponse?>?>()
        val result = ApiResult<LocalUserDataResponse?>()
        MyBaseApp.instance.userRepository.usersManagementApi.usersSelectStatusGet(token, status)
            .enqueue(object : Callback<LocalUserDataResponse> {
                override fun onResponse(call: Call<LocalUserDataResponse>, response: Response<LocalUserDataResponse>) {
                    if (response.isSuccessful) {
                        result.data = response.body()
                    } else {
                        result.error = Exception()
                    }
                    liveData.value = result
                }

                override fun onFailure(call: Call<LocalUserDataResponse>, t: Throwable) {
                    result.error = if (t is Exception) t else Exception(t)
                    liveData.value = result
                }
            })
        return liveData
    }

}
