package app.category.callbacks

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.callback.SuccessCallback
import app.network.callback.UserResponseCallback
import app.network.result.ApiResult
import com.velrevo.model.SuccessModel
import com.velrevo.model.User
import com.velrevo.model.UserResponse
import field.service.schedule.management.software.base.MyBaseApp

class OtpViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on first access to message, then reused for the view model's lifetime.
     */
    private val messageLiveData by lazy { MutableLiveData<String>() }

    /**
     * Returns the mutable backing object itself, so callers can post values to it as well as
     * observe it.
     */
    val message : MutableLiveData<String> get() = messageLiveData

    /**
     * No method in this class reads or changes this count; callers keep it up to date themselves.
     */
    var resendAttempts = 0

    /** The signed-in user being verified. */
    var user: User? = loadUser()

    /** 0 while the email is verified, 1 while the mobile number is. */
    var status = 0

    /**
     * Each call starts a new request and returns a new LiveData, so an observer only receives the
     * outcome of the call it subscribed to.
     */
    fun resendOtp() : LiveData<ApiResult<SuccessModel>> {
        val response = MyBaseApp.instance.userRepository.usersManagementApi.usersResendOtpPost(preferences.getString("user_authentication_token", "") ?: "")
        val result = ApiResult<SuccessModel>()
        val liveData = MutableLiveData<ApiResult<SuccessModel>>()
        // The request is only enqueued here, so liveData is returned before the request completes
        // and is handed to the callback to receive the result.
        response.enqueue(SuccessCallback(result, liveData))

        return liveData
    }

    /**
     * The code is sent as an Int together with the stored token, and a fresh LiveData is made for
     * each call, as in resendOtp.
     */
    fun verifyUser(code: Int): LiveData<ApiResult<UserResponse?>> {
        val liveData = MutableLiveData<ApiResult<UserResponse?>>()
        MyBaseApp.instance.userRepository.usersManagementApi.usersVerifyUserPost(preferences.getString("user_authentication_token", "") ?: "", code)
            .enqueue(UserResponseCallback(ApiResult(), liveData))
        return liveData
    }

    /** Changes the account's email, to which the code is sent. */
    fun updateEmail(email: String): LiveData<ApiResult<UserResponse?>> {
        val liveData = MutableLiveData<ApiResult<UserResponse?>>()
        // Only the email argument, second in the list, is set; every other profile argument is
        // passed as null.
        MyBaseApp.instance.userRepository.usersManagementApi.usersUpdateProfilePut(
            preferences.getString("user_authentication_token", "") ?: "", null, email, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null
        ).enqueue(UserResponseCallback(ApiResult(), liveData))
        return liveData
    }
}
