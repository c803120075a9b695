/*
 * Binds the home drawer over nine mapped slots, two of them included layouts whose child bindings
 * are registered, invalidated, given the lifecycle owner and executed along with this one. The
 * activity and view model setters each store their value, set a dirty bit and request a rebind,
 * and invalidateAll sets a third bit. executeBindings snapshots and clears the bits, then passes
 * the activity, and the view model as the user, to navHeader only when that value's bit or the
 * invalidate-all bit is set, and last runs both child bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import dashboard.viewmodel.HomeViewModel;
import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.HomeActivity;

/**
 * Binding of activity_home: the drawer with the app bar layout as its content and the navigation
 * view with the profile header and the menu list. The activity and view model go on to the header.
 */
public class HomeDrawerBinding extends HomeActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // The outer index is the slot of the parent view: the root in slot 0 includes app_bar_home
        // into slot 1, and the view in slot 4 includes nav_header_home into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"app_bar_home"}, new int[] {1}, new int[] {R.layout.app_bar_home});
        sIncludes.setIncludes(4, new String[] {"nav_header_home"}, new int[] {3}, new int[] {R.layout.nav_header_home});
    }

    private long mDirtyFlags = -1L;

    public HomeDrawerBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (FragmentHostBinding) bindings[1]
                , (DrawerLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (NavHeaderBinding) bindings[3]
                , (LinearLayout) bindings[4]
                , (NavigationView) bindings[5]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[7]
                , (LinearLayout) bindings[8]);
        this.drawer.setTag(null);
        ((View) bindings[2]).setTag(null);
        this.contentLayout.setTag(null);
        ((View) bindings[5]).setTag(null);
        this.progress.setTag(null);
        this.menuList.setTag(null);
        this.emptyLayout.setTag(null);
        // Registers each included binding with this one as its container, so its own rebind
        // requests go through this binding.
        setContainedBinding(this.drawerHeader);
        setContainedBinding(this.navHeader);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means rebind everything; it falls inside both masks 0x5 and 0x6 in
            // executeBindings, so both values reach the header.
            mDirtyFlags = 0x4L;
        }
        drawerHeader.invalidateAll();
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while either included binding still has work.
        return drawerHeader.hasPendingBindings() || navHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((HomeActivity) variable);
            return true;
        }
        // The view model is matched by type rather than by BR id, so a HomeViewModel passed under
        // any id other than BR.activity becomes homeItem.
        if (variable instanceof HomeViewModel) {
            setHomeItem((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable HomeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setHomeItem(@Nullable HomeViewModel homeItem) {
        this.homeItem = homeItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        drawerHeader.setLifecycleOwner(lifecycleOwner);
        navHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The profile header shows the signed-in user from the same view model and calls back into the activity.
        if ((dirtyFlags & 0x5L) != 0) {
            navHeader.setActivity(activity);
        }
        // For example, after only setHomeItem the flags are 0x2: 0x2 & 0x5 is 0, so the activity
        // is not resent, while 0x2 & 0x6 is 2, so the user is.
        if ((dirtyFlags & 0x6L) != 0) {
            navHeader.setUser(homeItem);
        }
        // The children run after receiving their values, so they show them in this same pass.
        executeBindingsOn(drawerHeader);
        executeBindingsOn(navHeader);
    }
}
