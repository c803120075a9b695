/*
 * Pushes each emitted local notification list into the fragment's adapter and updates the refresh
 * state and the unread flag.
 */
package app.settings.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.data.customer.model.NotificationEntity
import app.util2.LoadingDialogManager
import app.adapter.NotificationAdapter

class NotificationListObserver(private val fragment: NotificationFragment) : Observer<List<NotificationEntity>> {
    override fun onChanged(t: List<NotificationEntity>) {
        // The progress dialog is only dismissed for a non-empty list, and its reference is then
        // cleared so it is not reused.
        if (t.isNotEmpty()) {
            LoadingDialogManager.progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    LoadingDialogManager.progressDialog = null
                }
            }
        }
        (fragment.binding.notificationList.adapter as NotificationAdapter).submitList(t)
        fragment.binding.setShowRefreshing(t.isEmpty())
        fragment.binding.swipeRefresh.visibility = if (t.isEmpty()) View.GONE else View.VISIBLE
        // True when at least one item has isRead == false, and a null isRead does not count:
        // [read, unread] gives true, while an empty list gives false.
        fragment.viewModel.notificationsLoaded = t.any { notification -> notification.isRead == false }
    }
}
