/*
 * Binds a customer list screen and hands its views to BaseSearchBinding: the root LinearLayout at
 * slot 0, ten id-mapped views at slots 1 to 10, and an included no-data layout at slot 12 under
 * the container at slot 10. Only setEnabled, setShowProgress and invalidateAll mark the binding
 * dirty. executeBindings acts only on the enabled value or a full pass, switching between the
 * no-data layout and the fast-scroll list, and it always runs the included binding. Item and
 * category are stored without asking for a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import app.customer.viewmodel.CustomerSearchViewModel;
import app.ui.callbacks.ClientListFragment;
import field.service.schedule.management.software.R;
import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * Binding of fragment_customer, the customer list: "enabled" shows the empty state in place of
 * the list.
 */
public class FragmentCustomerBinding extends BaseSearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots: 0 for the root, 1 to 10 from sViewsWithIds, and 12 for the no-data
        // include placed under slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(10, new String[]{"layout_list_no_data"}, new int[]{12}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.ivFilter, 4);
        sViewsWithIds.put(R.id.ivSearch, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.ivCancel, 7);
        sViewsWithIds.put(R.id.btnAddNewClient, 8);
        sViewsWithIds.put(R.id.rvCustomers, 9);
        sViewsWithIds.put(R.id.flContainer, 10);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FragmentCustomerBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentCustomerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[8], (AppCompatEditText) bindings[6], (FrameLayout) bindings[10],
                (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5],
                (SelectableItemBinding) bindings[12], (IndexFastScrollRecyclerView) bindings[9],
                (Toolbar) bindings[1], (AppCompatTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the no-data layout as a contained binding of this one.
        setContainedBinding(this.listNoData);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-pass bit, with showProgress at 0x1 and enabled at 0x2. The 0x12
            // mask in executeBindings therefore means enabled or a full pass.
            mDirtyFlags = 0x10L;
        }
        listNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // The binding also counts as pending while the included no-data binding still has work to
        // run.
        return listNoData.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable must go through the typed setters; this method accepts none and returns
        // false.
        return false;
    }

    @Override
    public void setItem(@Nullable ClientListFragment item) {
        // Stores the value only, with no dirty bit and no rebind request.
        this.mItem = item;
    }

    @Override
    public void setCategory(@Nullable CustomerSearchViewModel category) {
        this.mCategory = category;
    }

    @Override
    public void setShowProgress(@Nullable Boolean showProgress) {
        // Sets 0x1, which lies outside the 0x12 mask tested in executeBindings.
        this.mShowProgress = showProgress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Boolean.TRUE.equals treats null as false, so when enabled is unset the list shows
            // and the empty state stays hidden.
            boolean empty = Boolean.TRUE.equals(mEnabled);
            // The empty state replaces the list while there are no customers to show.
            listNoData.setSelected(empty);
            // Both visibilities are set in the same step, so exactly one of the list and the empty
            // state is visible.
            listNoData.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
            fastScrollList.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        // Runs on every pass, even when neither 0x2 nor 0x10 is set.
        executeBindingsOn(listNoData);
    }
}
