/*
 * Binds the service categories screen to two variables, an empty-state flag and the hosting
 * ServiceCategoriesActivity, and sends two click ids back into that activity. The constructor
 * casts nine mapped views, links the three included bindings, tags the root and calls
 * invalidateAll. Each setter stores its value, ORs a bit into mDirtyFlags under this object's lock
 * and requests a rebind. executeBindings later reads and clears those bits in one locked step,
 * applies only the parts they mark, then runs the included bindings. Clicks reach onItemClick only
 * after a pass with bit 64 has attached the listeners.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.ServiceCategoriesActivity;
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity;

import app.dashboard.listeners.ServiceCategoriesResultHandler;
import app.list.click.ItemClickListener;
import app.util2.AppUtils;

/**
 * Binding for the service categories list. Its click ids are 1, which clears the search, and 2,
 * which opens the service selection screen. Three included bindings sit in objs[4], objs[5] and
 * objs[6].
 */
public class ActivityServiceCategoriesBinding extends ServiceCategoriesBinding implements ItemClickListener.Callback2 {
    /**
     * Built once in the static block, shared by every instance and read by mapBindings to find the
     * included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that are found by id, not by tag, to array slots 7 and 8.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 1, 2 and 4 come from onFieldChange, 8 from setActivity, 32 from setEmpty and 64 from
     * invalidateAll. Starting at -1L marks every bit until invalidateAll narrows it to 64.
     */
    public long mDirtyFlags;

    public final FloatingActionButton addServiceButton;
    public final View.OnClickListener addServiceClickListener;
    public final View.OnClickListener searchClickListener;

    public final LinearLayout containerLayout;
    public final FrameLayout contentFrame;

    static {
        // There are 9 slots. The toolbar and network layouts are included at slot 0, into objs[4]
        // and objs[6]. The empty-list layout is included inside contentFrame at slot 2, into
        // objs[5].
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"app_toolbar_elevation", "layout_network_connection"},
                new int[] {4, 6}, new int[] {R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sIncludes.setIncludes(2, new String[] {"layout_list_no_data"},
                new int[] {5}, new int[] {R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 7);
        sViewsWithIds.put(R.id.rvServiceCategories, 8);
    }

    public ActivityServiceCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 here must match the slot count in sIncludes and the highest array index the
        // private constructor casts, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityServiceCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The 3 is the number of locally observed fields, matching localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (AppCompatEditText) objs[7]
                , (AppCompatImageView) objs[1]
                , (NetworkConnectionBinding) objs[6]
                , (SelectableItemBinding) objs[5]
                , (RecyclerView) objs[8]
                , (ToolbarElevationBinding) objs[4]
        );

        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate this view.
        this.searchIcon.setTag(null);

        // Registers the included binding as a child of this one.
        setContainedBinding(this.networkConnection);

        setContainedBinding(this.selectableItem);

        this.containerLayout = (LinearLayout) objs[0];
        this.containerLayout.setTag(null);
        this.contentFrame = (FrameLayout) objs[2];
        this.contentFrame.setTag(null);
        this.addServiceButton = (FloatingActionButton) objs[3];
        this.addServiceButton.setTag(null);

        setContainedBinding(this.imageToolbar);

        // Lets later binding lookups on the root return this instance instead of binding the
        // layout again.
        root.setTag(R.id.dataBinding, this);

        // Id 1 clears the search and id 2 opens the selection screen. In executeBindings,
        // ivClearSearch gets addServiceClickListener (id 1) and addServiceButton gets
        // searchClickListener (id 2), so each action follows its id, not the field name.
        this.addServiceClickListener = new ItemClickListener(this, 1);
        this.searchClickListener = new ItemClickListener(this, 2);

        // Must run after both listeners are assigned, because the first pass attaches them under
        // bit 64.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Ids come from the two ItemClickListener instances made in the constructor; any other id
        // does nothing.
        switch (id) {
            case 1:
                final ServiceCategoriesActivity mContext = this.mActivity;
                // Both cases do nothing until setActivity or setVariable(271, ...) has supplied an
                // activity.
                boolean internet = (mContext != null);
                if (internet) {
                    AppUtils.INSTANCE.hideKeyboard(mContext);
                    // Hides the keyboard first, then empties the search field held by the
                    // activity's own binding.
                    mContext.binding.searchField.setText("");
                }
                break;
            case 2:
                final ServiceCategoriesActivity mActivity = this.mActivity;
                boolean internetConnectivity = (mActivity != null);
                if (internetConnectivity) {
                    Intent intent = new Intent(mActivity, ServiceSelectionActivity.class);
                    // The activity's current service data is passed under the "data" key, and the
                    // result comes back through ServiceCategoriesResultHandler.
                    intent.putExtra("data", mActivity.loaded);
                    mActivity.launchForResult(intent, new ServiceCategoriesResultHandler(mActivity));
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids it handles, so any other id tells the caller the
        // variable was not taken.
        if (variableId == 160) {
            // A non-Boolean value throws ClassCastException here; null passes the cast and is
            // stored.
            setEmpty((Boolean) variable);
        } else if (variableId == 271) {
            setActivity((ServiceCategoriesActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoading(Boolean loading) {

    }

    @Override
    public void setEmpty(Boolean empty) {
        // The empty flag is stored in mLoading, the one field that executeBindings forwards to the
        // empty-state include.
        this.mLoading = empty;
        synchronized(this) {
            // Bit 32 is inside mask 96, so the next pass pushes the flag into selectableItem.
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(160);
        this.requestRebind();
    }

    @Override
    public void setActivity(ServiceCategoriesActivity activity) {
        // The activity is read at click time in onItemClick, so storing it is enough. No mask in
        // executeBindings tests bit 8.
        this.mActivity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(271);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass, so no change is lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the flags are cleared, so a setEmpty arriving now still sets bit 32 and
        // forces another pass.
        Boolean empty = this.mLoading;
        // Mask 96 is 64 + 32: either a full invalidation or a setEmpty call re-sends the flag.
        long dirtyFlagsAnd = (dirtyFlags & 96L);

        // Only a full invalidation attaches the listeners; setter-driven passes leave them in
        // place.
        if ((dirtyFlags & 64L) != 0L) {
            this.searchIcon.setOnClickListener(this.addServiceClickListener);
            this.addServiceButton.setOnClickListener(this.searchClickListener);
        }

        if (dirtyFlagsAnd != 0L) {
            SelectableItemBinding mbinding = this.selectableItem;
            // For example, setEmpty(true) leaves flags at 32, and 32 & 96 = 32, so this runs with
            // true while the listener branch is skipped.
            mbinding.setSelected(empty);
        }
        // The included bindings run after this binding's own updates, so the value just passed
        // into selectableItem is applied in the same pass.
        executeBindingsOn(this.imageToolbar);
        executeBindingsOn(this.selectableItem);
        executeBindingsOn(this.networkConnection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each include; any pending work in one of
            // them returns true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.imageToolbar.hasPendingBindings()) {
            return true;
        } else if (this.selectableItem.hasPendingBindings()) {
            return true;
        } else if (this.networkConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 is the full-rebind bit. It attaches the click listeners and also satisfies
            // mask 96.
            this.mDirtyFlags = 64L;
        }
        // The includes are invalidated as well, so a full rebind refreshes them too.
        this.imageToolbar.invalidateAll();
        this.selectableItem.invalidateAll();
        this.networkConnection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives each include the same lifecycle owner as this binding.
        this.imageToolbar.setLifecycleOwner(owner);
        this.selectableItem.setLifecycleOwner(owner);
        this.networkConnection.setLifecycleOwner(owner);
    }

    // only whole-object changes (fieldId 0) mark the bindings dirty
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret = false;
        switch(localFieldId) {
            case 0:
                // Each case sets its own bit: 1, 2 or 4. None of these is in mask 64 or 96, so
                // they only make hasPendingBindings true and cause a pass that runs the includes.
                ToolbarElevationBinding liveData1 = (ToolbarElevationBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                        ret = true;
                    }
                }
                return ret;
            case 1:
                SelectableItemBinding liveData = (SelectableItemBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                        ret = true;
                    }
                }
                return ret;
            case 2:
                NetworkConnectionBinding mbinding = (NetworkConnectionBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 4L;
                        ret = true;
                    }
                }
                return ret;
            default:
                // Unknown local field ids mark nothing and report no change.
                return false;
        }
    }
}
