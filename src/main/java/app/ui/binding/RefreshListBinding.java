package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.settings.listeners.NotificationFragment;

/**
 * Binding for the notification list. It has swipe refresh, a no-data layout and a network banner.
 */
public abstract class RefreshListBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;

    public final AppCompatImageView searchIcon;

    public final NetworkConnectionBinding networkConnection;

    public final LayoutListNoDataBinding layoutListNoData;

    public final RecyclerView notificationList;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Typed as a NotificationFragment even though it is named as a view model. It stays null until
     * setRefreshViewModel stores it.
     */
    public NotificationFragment refreshViewModel;

    public abstract void setShowRefreshing(Boolean showRefreshing);

    public Boolean showRefreshing;

    /**
     * titleText and toolbar are accepted but not kept, so no field exposes them.
     */
    public RefreshListBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, AppCompatImageView backIcon,
                              AppCompatImageView searchIcon,
                              NetworkConnectionBinding networkConnection,
                              LayoutListNoDataBinding layoutListNoData,
                              RecyclerView notificationList,
                              SwipeRefreshLayout swipeRefresh,
                              AppCompatTextView titleText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.networkConnection = networkConnection;
        this.layoutListNoData = layoutListNoData;
        this.notificationList = notificationList;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setRefreshViewModel(NotificationFragment refreshViewModel);
}
