/*
 * Binds a job category selection layout that has three included layouts (toolbar, empty state and
 * network connection) and an add button. setEmpty, setLoading and setActivity set bits in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits and clears them,
 * sets the add button's listener and visibility, and passes the loading value to the empty-state
 * include. It then runs the pending bindings of all three includes. A click on the add button goes
 * to onItemClick, which starts ServiceSelectionActivity for a result from the current activity.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.job.callbacks.JobCategoryResultCallback;
import app.list.click.ItemClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobCategorySelectionActivity;
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("java:S100")
public class JobCategoryBindingImpl extends JobCategorySelectionBinding implements ItemClickListener.Callback2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots. The root in slot 0 includes the toolbar at slot 3 and the network
        // connection at slot 5, and slot 1 includes the no-data layout at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{3, 5},
                new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sIncludes.setIncludes(1, new String[]{"layout_list_no_data"}, new int[]{4}, new int[]{R.layout.layout_list_no_data});
        // rvCategory has an id but no expressions, so it only takes slot 6 for the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvCategory, 6);
    }

    @Nullable
    public final View.OnClickListener mCallback1;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FloatingActionButton addButton;

    /**
     * Bits are 0x01 toolbar, 0x02 empty include, 0x04 network include, 0x08 activity, 0x10 empty,
     * 0x20 loading and 0x40 full rebind. The starting value of -1 is replaced by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public JobCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings maps the view tree into 7 slots in a single walk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private JobCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
                (NetworkConnectionBinding) bindings[5],
                (LayoutListNoDataBinding) bindings[4],
                (RecyclerView) bindings[6],
                (ToolbarElevationBinding) bindings[3]);
        // Each include is made a child of this binding so that its rebind requests go through this
        // binding.
        if (this.networkLayout != null) {
            setContainedBinding(this.networkLayout);
        }
        if (this.emptyLayout != null) {
            setContainedBinding(this.emptyLayout);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.addButton = (FloatingActionButton) bindings[2];
        this.addButton.setTag(null);
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        root.setTag(R.id.dataBinding, this);

        this.mCallback1 = new ItemClickListener(this, 1);

        // Everything is marked dirty so that the first pass sets the listener and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit; it attaches the add button listener and feeds into the
            // visibility and empty view masks.
            this.mDirtyFlags = 0x40;
        }
        // Each include keeps its own flags, so each one is invalidated separately.
        this.toolbarLayout.invalidateAll();
        this.emptyLayout.invalidateAll();
        this.networkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is pending work if this binding or any of its three includes has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return networkLayout.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bits these callbacks set match none of the masks in executeBindings. The pass they
        // trigger still runs the bindings of each include.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarElevationBinding) object, fieldId);
            case 1:
                return onChangeEmpty((LayoutListNoDataBinding) object, fieldId);
            case 2:
                return onChangeInternet((NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarElevationBinding toolbarElevationBinding, int fieldId) {
        // Only field id 0 sets a bit and returns true. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x01;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmpty(LayoutListNoDataBinding emptyStateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x02;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInternet(NetworkConnectionBinding internetBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x04;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type fails its cast.
        if (variableId == 134) {
            setEmpty((Boolean) variable);
            return true;
        }
        if (variableId == 160) {
            setLoading((Boolean) variable);
            return true;
        }
        if (variableId == 184) {
            setActivity((JobCategorySelectionActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEmpty(@Nullable Boolean ShowEmpty) {
        // The ShowEmpty value is kept in the empty field under bit 0x10. The 0x50 mask turns it
        // into the add button's visibility.
        this.empty = ShowEmpty;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(134);
        requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean IsLoading) {
        // IsLoading sets bit 0x20 and is forwarded to the empty view through the 0x60 mask.
        this.loading = IsLoading;
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable JobCategorySelectionActivity Activity) {
        // Bit 0x08 is in no mask. onItemClick reads this.activity at click time, so no views need
        // rebinding.
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x08;
        }
        notifyPropertyChanged(184);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so changes made during binding wait
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean BOOLEAN2 = this.empty;
        Boolean LOADING3 = this.loading;
        int mVISIBILITY1 = 0;
        // safeUnbox maps null to false. For example, setEmpty(true) sets 0x10, the 0x50 mask
        // matches and the add button is VISIBLE. A false or null value makes it GONE. The bits
        // added to the local copy match no later mask.
        if ((dirtyFlags & 0x50L) != 0) {
            boolean EMPTY = ViewDataBinding.safeUnbox(BOOLEAN2);
            if ((dirtyFlags & 0x50L) != 0) {
                dirtyFlags |= (EMPTY) ? 0x100L : 0x80L;
            }
            mVISIBILITY1 = (EMPTY) ? View.VISIBLE : View.GONE;
        }
        // The loading value goes to the empty view's setShowNoData, and that include binds the
        // result on its own g() call.
        if ((dirtyFlags & 0x60L) != 0) { this.emptyLayout.setSelected(LOADING3); }
        // The listener is set only on a full rebind, because mCallback1 is final.
        if ((dirtyFlags & 0x40L) != 0) {
            this.addButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.addButton.setVisibility(mVISIBILITY1);
        }
        // The includes' bindings run on every pass, whatever bits this binding had.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(networkLayout);
    }

    @Override
    public final void onItemClick(int localFieldCount, View count) {
        // The click id is not checked, so any click starts ServiceSelectionActivity with is_from
        // set to "home". JobCategoryResultCallback receives the result for the same activity.
        // Nothing happens while no activity is set.
        boolean mAPP2 = false;
        final JobCategorySelectionActivity L = this.activity;
        mAPP2 = !(L == null);
        if (mAPP2) {
            Intent intent = new Intent(L, ServiceSelectionActivity.class);
            intent.putExtra("is_from", "home");
            L.launchForResult(intent, new JobCategoryResultCallback(L));
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all three includes so that they observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
        networkLayout.setLifecycleOwner(lifecycleOwner);
    }
}
