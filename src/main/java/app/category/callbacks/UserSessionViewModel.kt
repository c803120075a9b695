/*
 * Exposes the stored user and sends profile updates for the signed-in account.
 * updateAllUsersProfile sends a profile update carrying the saved auth token, the security flag
 * and the PIN, with every other field null. It queues the call asynchronously and returns a
 * LiveData that UserResponseCallback fills when the response arrives.
 */
package app.category.callbacks

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.callback.UserResponseCallback
import app.network.result.ApiResult
import com.velrevo.model.UserResponse
import field.service.schedule.management.software.base.MyBaseApp

class UserSessionViewModel(app: Application) : BaseViewModel(app) {
    val user = loadUser()

    /** Saves the account's security PIN and whether PIN login is on. */
    fun updateAllUsersProfile(pin: Int, isSecurityEnabled: Boolean): LiveData<ApiResult<UserResponse?>> {
        val liveData = MutableLiveData<ApiResult<UserResponse?>>()
        // A missing token is sent as an empty string rather than null.
        MyBaseApp.instance.userRepository.usersManagementApi.usersUpdateProfilePut(
            preferences.getString("user_authentication_token", "") ?: "", null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, isSecurityEnabled, pin, null, null, null, null, null, null, null
        ).enqueue(UserResponseCallback(ApiResult(), liveData))
        // The LiveData is returned before the request finishes, so observers see a result only
        // after the callback sets one.
        return liveData
    }
}
