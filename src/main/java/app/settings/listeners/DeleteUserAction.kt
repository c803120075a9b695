/*
 * Deletes the loaded user's account from the profile screen when the device is online. It shows a
 * blocking full-screen progress dialog through LoadingDialogManager and sends the outcome to
 * UserProfileSignOutObserver. When offline, it only shows the standard no-internet dialog and
 * sends no request.
 */
package app.settings.listeners

import com.velrevo.model.SuccessModel
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import app.network.callback.DeleteUserSuccessCallback
import app.network.result.ApiResult
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity

class DeleteUserAction(
    private val activity: UserProfileDetailsActivity
) : Function0<Unit> {
    override fun invoke() {
        // An unknown connection state (a null value) counts as offline and takes the else branch.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected==true) {
            LoadingDialogManager.progressDialog = ProgressDialog(activity!!)
            LoadingDialogManager.progressDialog?.let {
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
                it.setCancelable(false)
            }
            if (LoadingDialogManager.progressDialog != null && !LoadingDialogManager.progressDialog?.isShowing!!) {
                LoadingDialogManager.progressDialog?.show()
            }
            LoadingDialogManager.progressDialog?.window?.setLayout(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            val viewModel = activity.viewModel
            val repository = MyBaseApp.instance.userRepository
            val token = viewModel.preferences.getString("user_authentication_token", "") ?: ""
            // If no user is loaded, the request is sent with id 0.
            val userId = viewModel.userLiveData.value?.id ?: 0
            val result = MutableLiveData<ApiResult<SuccessModel>>()
            val apiResult = ApiResult<SuccessModel>()
            repository.usersManagementApi.usersIdDelete(token, userId)
                .enqueue(DeleteUserSuccessCallback(apiResult, result))
            // Observing after enqueueing is enough, because a LiveData observer also receives a
            // value that was set before it became active.
            result.observe(
                activity!!,
                UserProfileSignOutObserver(activity)
            )
        } else {
            AppUtils.showOkDialog2(activity!!, message = activity.getString(R.string.default_internet_message))
        }
    }
}
