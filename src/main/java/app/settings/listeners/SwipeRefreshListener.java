/*
 * Handles pull-to-refresh on the notification screen. When the app-wide connection LiveData
 * reports a connection, it asks the view model for a new notifications LiveData, stores it on the
 * fragment, and observes it with the fragment's stored observer. When offline, it stops the
 * refresh spinner and shows a no-internet dialog. The fragment's binding and
 * observerNotificationRes must be set first, or an uninitialized-property exception is thrown.
 */
package app.settings.listeners;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrevo.model.MainNotificationResponse;

import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.ui.binding.RefreshListBinding;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationFragment fragment;

    public SwipeRefreshListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        NotificationFragment notificationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
        ConnectionModel value = MyBaseApp.getInstance().getConnectionLiveData().getValue();
        // A null connection value counts as offline.
        if (value != null && value.isConnected()) {
            NotificationFragment notificationFragment2 = this.fragment;
            // Each refresh stores a new LiveData from fetchNotifications on the fragment, and that
            // new instance is the one observed below.
            notificationFragment2.setNotificationsLiveData(notificationFragment.getViewModel().fetchNotifications());
            LiveData liveData = this.fragment.getNotificationsLiveData();
            // Observing with the view lifecycle owner ties the observation to the fragment's view,
            // so LiveData removes it when that view is destroyed.
            LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
            Observer observer = this.fragment.observerNotificationRes;
            if (observer != null) {
                liveData.observe(viewLifecycleOwner, observer);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("observerNotificationRes");
                throw null;
            }
        } else {
            RefreshListBinding refreshListBinding = this.fragment.binding;
            if (refreshListBinding != null) {
                // No request is started when offline, so the spinner is turned off here.
                refreshListBinding.swipeRefresh.setRefreshing(false);
                Context context = this.fragment.getContext();
                // getContext returns null when the fragment is not attached; then no dialog is
                // shown, but the spinner has already stopped.
                if (context != null) {
                    AppUtils.INSTANCE.showOkDialog2(context, context.getString(R.string.app_name), this.fragment.getString(R.string.default_internet_message), false);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
