/*
 * Handles the result of a sign-out request on the profile screen. It first dismisses and forgets
 * the shared progress dialog. On response code 200 it calls HttpClientHolder.cancelAll, signs
 * users with a social type out of Google and Facebook, and clears notifications, the lHelper store
 * and all shared preferences. It then starts LoginActivity and finishes this activity and those
 * below it in the task. Any other code goes to AppUtils.handleApiError with the server's message
 * or a default, and a result with no data goes to the activity's own handleApiError.
 */
package app.settings.listeners

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import app.network.result.ApiResult
import app.network2.HttpClientHolder
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.login.ui.LoginActivity
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity

class UserProfileSignOutObserver(private val activity: UserProfileDetailsActivity) :
    Observer<ApiResult<*>?> {
    override fun onChanged(it: ApiResult<*>?) {
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing) {
            LoadingDialogManager.progressDialog!!.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        // When data is present, it is read as a SuccessModel whose responseCode decides the
        // outcome.
        if (it!!.data != null) {
            val successModel = it.data as SuccessModel
            // Only code 200 counts as a successful sign-out; every other code, such as 401, takes
            // the error branch below.
            if (successModel.responseCode == 200) {
                HttpClientHolder.cancelAll()
                // Users signed in with a social account are signed out there as well
                if (!activity.viewModel.userLiveData.value?.socialType.isNullOrBlank()) {
                    // The Google client is built with the app's sign key and email scope just to
                    // call signOut, whose result is not awaited here.
                    val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(activity.getString(R.string.google_sign_key))
                        .requestEmail()
                        .build()
                    val mGoogleSignInClient = GoogleSignIn.getClient(
                        activity,
                        googleSignInOptions
                    )
                    mGoogleSignInClient.signOut()
                    // The Facebook session is logged out too, whichever provider was used.
                    LoginManager.getInstance().logOut()
                }
                if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing) {
                    LoadingDialogManager.progressDialog!!.dismiss()
                    LoadingDialogManager.progressDialog = null
                }
                val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancelAll()
                MyBaseApp.instance.lHelper.clearAll()
                // Removes every key from the view model's preferences, not only session values;
                // apply writes the change asynchronously.
                activity.viewModel.preferences.edit().clear().apply()
                val intent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(intent)
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finishAffinity()
            } else {
                // Falls back to the generic API-error string when the server sent no message.
                val msg: String =
                    if (successModel.responseMessage != null) successModel.responseMessage else activity
                        .getString(
                            R.string.msg_error_api_call
                        )
                AppUtils.handleApiError(activity, successModel.responseCode, msg)
            }
        } else {
            // The error is passed on as it is, and the activity decides how to report it.
            activity.handleApiError(it.error)
        }
    }
}
