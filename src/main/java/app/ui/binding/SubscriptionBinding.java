/*
 * Binds a layout that holds a network-connection include and a set of id-mapped views, with no
 * variables of its own. Construction maps nine slots, registers the include as a child and
 * invalidates. executeBindings then only clears the dirty bits and runs the include's bindings, so
 * every view update in this layout comes from the include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import field.service.schedule.management.software.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

public class SubscriptionBinding extends FragmentHostBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // Slot 0, the root, includes the network-connection layout as binding index 1; 9 is the
        // total slot count.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[] {"layout_network_connection"}, new int[] {1}, new int[] {R.layout.layout_network_connection});
        // The remaining views are found by id and mapped to slots 2 to 8.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.contentMain, 2);
        VIEW_ID_MAP.put(R.id.llVerification, 3);
        VIEW_ID_MAP.put(R.id.tvVerificationTitle, 4);
        VIEW_ID_MAP.put(R.id.tvVerify, 5);
        VIEW_ID_MAP.put(R.id.llFreeTiral, 6);
        VIEW_ID_MAP.put(R.id.tvDaysLeft, 7);
        VIEW_ID_MAP.put(R.id.tvBuyNow, 8);
    }

    /**
     * 0x1 marks a change reported by the include and 0x2 a full invalidation; executeBindings
     * tests neither, so both only signal pending work.
     */
    public long mDirtyFlags = -1L;

    public SubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (FragmentContainerView) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[0]
                , (NetworkConnectionBinding) bindings[1]
                , (FrameLayout) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
        );
        this.header.setTag(null);
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view here depends on a variable, so the flags are simply reset before the include
        // runs.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(NetworkConnectionBinding Toolbar, int fieldId) {
        // Field id 0 means the whole include changed; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
