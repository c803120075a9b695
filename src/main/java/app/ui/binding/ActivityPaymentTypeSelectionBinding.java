/*
 * Binds the payment type selection screen, whose root LinearLayout includes a toolbar layout and a
 * network connection layout and holds the payments list. This layout has no expressions of its
 * own: the payment type and activity setters store nothing, and executeBindings only clears its
 * flags and binds the two included layouts. Change callbacks from the includes set bits 0x1 and
 * 0x2, and invalidateAll sets 0x10; each of these leads to such a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.viewmodel.CustomerJobViewModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity;

public class ActivityPaymentTypeSelectionBinding extends PaymentTypeBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root container, whose includes fill slots 1 and 2; the list id sits in
        // slot 3, giving 4 slots in all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{1, 2}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rvPayments, 3);
    }

    public final LinearLayout container;

    public long mDirtyFlags = -1L;

    public ActivityPaymentTypeSelectionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, INCLUDES, VIEW_IDS));
    }

    private ActivityPaymentTypeSelectionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 local fields are the two included layouts, matching cases 0 and 1 of
        // onFieldChange.
        super(component, root, 2,
                (NetworkConnectionBinding) bindings[2],
                (RecyclerView) bindings[3],
                (ToolbarElevationBinding) bindings[1]);

        setContainedBinding(this.toolbar);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        setContainedBinding(this.progress);

        root.setTag(R.id.dataBinding, this);
        // This replaces the initial -1 flags with 16 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Progress is checked first, and the check stops at the first included layout with pending
        // work.
        return this.progress.hasPendingBindings()
                || this.toolbar.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        // No bit is read here: any pass just clears the flags and rebinds both included layouts.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.progress);
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.progress.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Both setters have empty bodies, so the argument is not kept and the layout has nothing to
     * read from it; setVariable still reports these types as set.
     */
    @Override
    public void setPaymentType(CustomerJobViewModel paymentType) {
    }

    @Override
    public void setActivity(PaymentTypeSelectionActivity activity) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldChangeType) {
        switch (localFieldId) {
            case 0:
                return onToolbarElevation((ToolbarElevationBinding) object, fieldChangeType);
            case 1:
                return onVmLoadingField((NetworkConnectionBinding) object, fieldChangeType);
        }
        return false;
    }

    /**
     * Only change type 0 sets a bit: 0x1 marks the toolbar include and 0x2 the network include.
     */
    private boolean onToolbarElevation(ToolbarElevationBinding toolbarElevationBinding, int mask) {
        if (mask != 0) {
            return false;
        }
        synchronized (this) { mDirtyFlags |= 0x1L; }
        return true;
    }

    private boolean onVmLoadingField(NetworkConnectionBinding networkConnectionBinding, int mask) {
        if (mask != 0) {
            return false;
        }
        synchronized (this) { mDirtyFlags |= 0x2L; }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included layouts share this owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.progress.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored and the match is by runtime type; other objects and null return
        // false.
        if (variable instanceof CustomerJobViewModel) {
            setPaymentType((CustomerJobViewModel) variable);
            return true;
        }
        if (variable instanceof PaymentTypeSelectionActivity) {
            setActivity((PaymentTypeSelectionActivity) variable);
            return true;
        }
        return false;
    }
}
