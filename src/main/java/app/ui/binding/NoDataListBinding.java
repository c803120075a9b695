/*
 * Binds a list screen: a FrameLayout root holding a RecyclerView and an included no-data layout.
 * setRefreshing stores its value and marks bit 2. executeBindings passes that value to the
 * included layout's selected variable, sets the list's sensitive state on full rebinds, and then
 * runs the included binding. Bit 1 records changes reported by the included binding, and bit 4
 * marks a full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.TextBindings;
import field.service.schedule.management.software.R;

public class NoDataListBinding extends FragmentPropertyListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout flContainer;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_list_no_data"}, new int[]{2}, new int[]{R.layout.layout_list_no_data});
    }

    public NoDataListBinding(DataBindingComponent bindingComponent, View root) {
        // No views are found by id, so null is passed for the id map; mapBindings fills slot 1,
        // the list, from the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private NoDataListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed field: the included binding, at local id 0.
        super(bindingComponent, root, 1, (LayoutListNoDataBinding) bindings[2], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1;
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.progressBinding);
        this.flContainer = (FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        this.listView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressBinding((LayoutListNoDataBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProgressBinding(LayoutListNoDataBinding progressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRefreshing(@Nullable Boolean refreshing) {
        // setVariable accepts no id, so this setter is the only way to change refreshing.
        this.refreshing = refreshing;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies property-change callbacks of id 164 before scheduling the pass.
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        return this.progressBinding.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.refreshing;
        // 6 is bits 2 and 4: the value changed, or a full rebind is running. A null refreshing is
        // passed on as null.
        if ((j2 & 6) != 0) {
            this.progressBinding.setSelected(bool);
        }
        if ((j2 & 4) != 0) {
            // Runs only on a full rebind, so the list is marked not sensitive once after each
            // invalidateAll.
            TextBindings.setSensitive(this.listView, false);
        }
        // Runs the included binding after its variable is set, in the same pass.
        executeBindingsOn(this.progressBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 on its own satisfies both branches in executeBindings.
            this.mDirtyFlags = 4;
        }
        this.progressBinding.invalidateAll();
        super.requestRebind();
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
