/*
 * Binds the notification list screen: a toolbar with a title and two icons, a swipe-to-refresh
 * list, and two included layouts for the network banner and the empty state. Setters record a
 * dirty bit and request a rebind; executeBindings then pushes only the refresh flag into the
 * SwipeRefreshLayout and runs the included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also forward to both included bindings so they stay in step with the
 * parent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.settings.listeners.NotificationFragment;
import field.service.schedule.management.software.R;

/**
 * Binding of the notification list (fragment_notification): the refresh flag drives the swipe
 * refresh indicator.
 */
public class NotificationListBinding extends RefreshListBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 the root LinearLayout, 1 to 6 the tagged views, 7 and 8 the two includes
        // placed inside slot 0.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"layout_network_connection", "layout_list_no_data"},
                new int[]{7, 8},
                new int[]{R.layout.layout_network_connection, R.layout.layout_list_no_data});
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public NotificationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4],
                (NetworkConnectionBinding) bindings[7],
                (LayoutListNoDataBinding) bindings[8],
                (RecyclerView) bindings[6],
                (SwipeRefreshLayout) bindings[5],
                (AppCompatTextView) bindings[2],
                (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 1 to 6 were located by their layout tags, which are cleared once mapped; slots 7
        // and 8 hold bindings, not views, so they are left out of the loop.
        for (int i = 1; i <= 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setContainedBinding(this.networkConnection);
        setContainedBinding(this.layoutListNoData);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 marks a full rebind; 0x4 and 0x8 are the two variable bits.
            dirtyFlags = 0x10L;
        }
        networkConnection.invalidateAll();
        layoutListNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return networkConnection.hasPendingBindings() || layoutListNoData.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        networkConnection.setLifecycleOwner(lifecycleOwner);
        layoutListNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShowRefreshing(@Nullable Boolean showRefreshing) {
        this.showRefreshing = showRefreshing;
        synchronized (this) {
            // Example: setShowRefreshing(true) leaves flags at 0x4, which matches the 0x14 mask in
            // executeBindings, so the indicator starts spinning on the next pass.
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setRefreshViewModel(@Nullable NotificationFragment refreshViewModel) {
        this.refreshViewModel = refreshViewModel;
        synchronized (this) {
            // Bit 0x8 is only recorded; executeBindings never tests it, so a new view model causes
            // no view change.
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x14L) != 0) {
            // A null flag counts as false, so the indicator is hidden until a value is set.
            this.swipeRefresh.setRefreshing(showRefreshing != null && showRefreshing);
        }
        executeBindingsOn(networkConnection);
        executeBindingsOn(layoutListNoData);
    }
}
