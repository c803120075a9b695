/*
 * Finishes a logout on the home screen once the logout call returns. Local cleanup runs for every
 * result: pending HTTP calls are cancelled, social sign-ins are ended, the loading dialog is
 * closed, notifications are cleared and the shared timer is reset. Only a response with code 200
 * then wipes stored data and replaces the task with the login screen. Other codes and failed calls
 * go to the error handlers and leave the user on this screen.
 */
package app.dashboard.listeners

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import app.network.result.ApiResult
import app.network2.HttpClientHolder
import app.state.TimerState
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.login.ui.LoginActivity

class LogoutObserver(
    private val activity: HomeActivity
) : Observer<ApiResult<SuccessModel?>> {

    override fun onChanged(result: ApiResult<SuccessModel?>) {
        fun HomeActivity.handleLogoutResult(result: ApiResult<SuccessModel?>) {
            HttpClientHolder.cancelAll()
            val user = activity.homeViewModel.userData.value
            // Any non-blank social type signs out of both Google and Facebook, since the type
            // value itself is not compared.
            if (!user?.socialType.isNullOrBlank()) {
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.google_sign_key))
                    .requestEmail()
                    .build()

                val googleSignInClient = GoogleSignIn.getClient(activity, gso)
                googleSignInClient.signOut()
                LoginManager.getInstance().logOut()
            }

            val loadingDialog = LoadingDialogManager.progressDialog
            // The shared reference is set to null after dismissing, so a later check finds no
            // dialog.
            if (loadingDialog != null && loadingDialog.isShowing) {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }

            val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancelAll()

            // Reset timer state
            TimerState.setTimerText("--:--:--")
            // Text and elapsed time are reset together, so the timer shows dashes and counts again
            // from zero.
            TimerState.elapsedMillis = 0

            result.data?.let {
                val logoutResponse = it as SuccessModel
                val responseCode = logoutResponse.responseCode

                if (responseCode == 200) {
                    MyBaseApp.instance.lHelper.clearAll()
                    // Clear preferences
                    activity.homeViewModel.preferences.edit().clear().apply()

                    // Navigate to login
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                    // finishAffinity closes this activity and those below it in the task, so Back
                    // from the login screen does not return here.
                    activity.finishAffinity()
                } else {
                    // Handle API error
                    val errorMessage = logoutResponse.responseMessage ?: getString(R.string.msg_error_api_call)
                    AppUtils.handleApiError(activity, responseCode, errorMessage)
                }
            } ?: run {
                // A result with no data is treated as a failed call, and its error is passed to
                // the activity.
                activity.handleApiError(result.error)
            }
        }

        activity.handleLogoutResult(result)
    }
}
