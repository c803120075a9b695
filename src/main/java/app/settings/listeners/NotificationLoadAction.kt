/*
 * Handles a bottom sheet choice by closing the sheet. When the view model reports unread
 * notifications and the device is online, it also sends a request that marks all notifications
 * read. MarkAllNotificationsReadObserver observes the result.
 */
package app.settings.listeners

import com.velrevo.model.NotificationsResponse
import app.network.connectivity.ConnectionModel
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.R
import app.network.result.ApiResult
import app.network.callback.NotificationsCallback
import com.velrevo.model.MainNotificationResponse
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog

class NotificationLoadAction(
    private val dialog: BottomSheetDialog,
    private val notificationFragment: NotificationFragment
) : (Int) -> Unit {
    /**
     * The selected index is ignored, and the sheet closes even when nothing else happens.
     */
    override fun invoke(index: Int) {
        dialog.dismiss()
        // Only marks everything as read while at least one notification is still unread
        if (notificationFragment.viewModel.notificationsLoaded) {
            // A null connection model counts as offline.
            val baseApp = CommonUtils.getBaseAppValue() as ConnectionModel?
            if (baseApp == null || (!baseApp.isConnected)) {
                notificationFragment.context?.let { context ->
                    AppUtils.showOkDialog2(context,
                        message = notificationFragment.getString(R.string.default_internet_message))
                }
            } else {
                notificationFragment.context?.let {
                    LoadingDialogManager.showProgress(it)
                }
                // Each call makes a new LiveData and registers a new observer on it.
                val liveData = MutableLiveData<ApiResult<NotificationsResponse?>>()
                val helper = ApiResult<NotificationsResponse?>()
                // The stored authentication token is sent with the request, or an empty string
                // when none is stored.
                MyBaseApp.instance.notificationRepository
                    .notificationsApi.notificationsMarkAsReadForAllNotificationsPatch(notificationFragment.viewModel.preferences.getString("user_authentication_token", "") ?: "")
                    .enqueue(NotificationsCallback(helper, liveData, helper))
                // Uses the fragment's view lifecycle, so this must run while the fragment has a
                // view.
                liveData.observe(notificationFragment.viewLifecycleOwner, MarkAllNotificationsReadObserver(notificationFragment))
            }
        }
    }
}
