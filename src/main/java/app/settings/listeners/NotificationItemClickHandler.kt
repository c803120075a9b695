/*
 * Handles taps on the notification list, where the first argument is the row position and the
 * second is its view type. Only type 0 is acted on. An unread notification is first marked as read
 * on the server, with the shared progress dialog shown and the result observed by
 * BeanResultObserver, which receives the tapped notification. A notification that is not unread is
 * opened at once through the fragment. When offline, an unread tap only produces the internet
 * message.
 */
package app.settings.listeners

import android.view.ViewGroup
import app.adapter.NotificationAdapter
import app.data.customer.model.NotificationEntity
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

class NotificationItemClickHandler(private val fragment: NotificationFragment) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        val position = p1
        val viewType = p2
        // Taps on any other view type do nothing.
        if (viewType == 0) {
            // Throws if the adapter is not a NotificationAdapter or the row at this position is
            // not a NotificationEntity.
            val notification = (fragment.binding.notificationList.adapter as NotificationAdapter).getItem(position) as NotificationEntity
            // Only an explicit false counts as unread, so a null isRead goes to the open branch.
            if (notification.isRead == false) {
                val isConnected = MyBaseApp.instance.connectionLiveData.value?.isConnected ?: false
                if (isConnected) {
                    val context = fragment.context
                    // If the fragment has no context, the dialog is skipped but markAsRead below
                    // is still sent.
                    if (context != null) {
                        LoadingDialogManager.progressDialog =
                            ProgressDialog(context)
                        LoadingDialogManager.progressDialog?.setCancelable(false)
                        LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                        LoadingDialogManager.progressDialog?.setCancelable(false)
                        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == false) {
                            LoadingDialogManager.progressDialog?.show()
                        }
                        LoadingDialogManager.progressDialog?.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }

                    // A null id is sent as 0.
                    fragment.viewModel.markAsRead(notification.id ?: 0)
                        .observe(fragment.viewLifecycleOwner, BeanResultObserver(fragment, notification))
                } else {
                    val context = fragment.context
                    if (context != null) AppUtils.showOkDialog2(
                        context, message = fragment.getString(R.string.default_internet_message)
                    )
                }
            } else {
                fragment.openNotification(notification)
            }
        }

    }
}
