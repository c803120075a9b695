/*
 * Shows the user's notifications in a swipe-refreshable list. When its view is created, it clears
 * the app's tray notifications and wires up the adapter, the swipe listener and the empty-state
 * texts. If the device is online, it then shows a progress dialog and observes a network fetch
 * through NotificationsObserver. Separately, it observes the local notification list, which
 * NotificationListObserver feeds into the adapter, and the main company branch. The helper
 * observers and handlers read this fragment's public binding and view model, so the binding must
 * exist before any of them run.
 */
package app.settings.listeners

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseAppFragment
import app.data.customer.model.NotificationEntity
import app.network.result.ApiResult
import app.settings.viewmodel.NotificationViewModel
import app.ui.binding.RefreshListBinding
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.velrevo.model.MainNotificationResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.adapter.NotificationAdapter

class NotificationFragment : BaseAppFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: NotificationViewModel by viewModels()
    lateinit var binding: RefreshListBinding
    lateinit var observerNotificationRes: NotificationsObserver
    var notificationsLiveData: LiveData<ApiResult<MainNotificationResponse?>>? = null

    /**
     * Starts the screen built for the notification's type, while job_cancelled notifications open
     * nothing. When the notification has no branch id, the view model's current company branch id
     * is used instead.
     */
    fun openNotification(notification: NotificationEntity) {
        when (notification.notificationType) {
            "job_cancelled" -> {}
            else -> {
                startActivity(
                    context?.let {
                        app.extensions.Analytics.createNotificationIntent(
                            it,
                            notification.notificationType,
                            null,
                            notification.branchId ?: viewModel.companyBranch.value.value?.id,
                            notification.notifiableId,
                            null
                        )
                    }
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent and not attached; the fragment framework attaches the returned
        // root.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_notification, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setRefreshViewModel(this)
        binding.lifecycleOwner = this

        // Removes every notification this app has shown in the system tray.
        context?.let {
            (it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }

        binding.notificationList.layoutManager = LinearLayoutManager(requireContext())
        binding.notificationList.adapter = NotificationAdapter(NotificationItemClickHandler(this))
        binding.layoutListNoData.titleText.text = getString(R.string.lbl_no_notification)
        binding.layoutListNoData.subtitleText.text = getString(R.string.msg_no_notification)
        binding.layoutListNoData.iconView.setImageResource(R.drawable.icn_no_notification)

        // Must be created before the fetch below registers it.
        observerNotificationRes = NotificationsObserver(this)

        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        app.extensions.Analytics.applySwipeStyle(binding.swipeRefresh)

        val baseApp = MyBaseApp.instance.connectionLiveData.value
        // A missing connection value is treated as offline, so only the dialog is shown and no
        // fetch starts.
        if (baseApp == null || !baseApp.isConnected) {
            context?.let {
                AppUtils.showOkDialog2(it,
                    message = getString(R.string.default_internet_message))
            }
        } else {
            context?.let { LoadingDialogManager.showProgress(it) }
            val liveData = viewModel.fetchNotifications()
            notificationsLiveData = liveData
            // Observed with the view lifecycle, so the observer is removed when the view is
            // destroyed.
            liveData.observe(viewLifecycleOwner, observerNotificationRes)
        }

        // The displayed list is fed from this database query, whether or not the network fetch
        // ran.
        MyBaseApp.instance.lHelper.scheduleDao?.observeNotifications()
            ?.observe(viewLifecycleOwner, NotificationListObserver(this))

        MyBaseApp.instance.lHelper.scheduleDao.observeMainBranch()
            .observe(viewLifecycleOwner, CompanyBranchObserver(this))
    }
}
