/*
 * Reacts to a new badge count by updating the home screen's status flag and the notification
 * marker in the navigation drawer. A count above zero sets both to true, and zero or less sets
 * both to false. The drawer's adapter is then refreshed so the marker redraws.
 */
package app.dashboard.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.model.NavigationDrawerBean;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;

import java.util.Iterator;

public final
class BadgeCountObserver implements Observer {
    public final HomeActivity activity;

    @Override
    public final void onChanged(Object t) {
        HomeActivity tmp0 = this.activity;
        Integer it = (Integer) t;
        MutableLiveData liveData0 = (MutableLiveData) tmp0.getHomeViewModel().getStatusData();
        liveData0.setValue(it > 0);
        Object object0 = null;
        Iterator iterator0 = tmp0.getHomeViewModel().getNavItems().iterator();
        while (iterator0.hasNext()) {
            Object object1 = iterator0.next();
            // Only the first item with type 11 is updated; if there is none, only the status flag
            // changes.
            if (((NavigationDrawerBean) object1).getType() == 11) {
                object0 = object1;
                break;
            }
        }
        NavigationDrawerBean navigationDrawerBean0 = (NavigationDrawerBean) object0;
        if (navigationDrawerBean0 != null) {
            navigationDrawerBean0.setNewNotification(it > 0);
        }
        RecyclerView.Adapter adapter0 = tmp0.binding.menuList.getAdapter();
        if (adapter0 != null) {
            // A full refresh, because the position of the changed item is not tracked.
            adapter0.notifyDataSetChanged();
        }
    }

    public BadgeCountObserver(HomeActivity homeActivity0) {
        this.activity = homeActivity0;
    }
}
