/*
 * Binds a toolbar list screen that embeds an included empty-state layout and forwards a loading
 * flag to it. The included binding is registered as a contained child. Its changes therefore come
 * back through onFieldChange, its pending work counts toward hasPendingBindings, and invalidateAll
 * and executeBindings both reach it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;

public class JobListBinding extends ToolbarListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final FrameLayout noDataContainer;

    static {
        // Eight slots: the included layout sits inside slot 1 (noDataContainer), and its binding
        // lands in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"layout_list_no_data"}, new int[]{2}, new int[]{R.layout.layout_list_no_data});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.ivBack, 4);
        viewsWithIds.put(R.id.textTitle, 5);
        viewsWithIds.put(R.id.ivEdit, 6);
        viewsWithIds.put(R.id.rvJobs, 7);
    }

    public JobListBinding(final DataBindingComponent dataBindingComponent, final View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, includes, viewsWithIds));
    }

    private JobListBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] array) {
        // The 1 is the number of observed fields; field 0 is the included binding, watched through
        // setContainedBinding.
        super(dataBindingComponent, root, 1, (AppCompatImageView) array[4], (AppCompatImageView) array[6], (LayoutListNoDataBinding) array[2], (RecyclerView) array[7], (AppCompatTextView) array[5], (Toolbar) array[3]);
        this.dirtyFlags = -1L;
        // Registers the child so that its change notifications arrive as field 0 in onFieldChange.
        this.setContainedBinding(this.emptyBinding);
        this.rootContainer = (LinearLayout) array[0];
        this.rootContainer.setTag(null);
        this.noDataContainer = (FrameLayout) array[1];
        this.noDataContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean isLoading = this.isLoading;
        // Mask 0x6 means setEmpty or full rebind; bit 0x1 from the child alone does not resend the
        // flag.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.emptyBinding.setSelected(isLoading);
        }
        // Runs the child's own pending bindings on every pass, after the flag is passed in, so the
        // child draws in the same pass.
        executeBindingsOn(this.emptyBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also true when only the child has work pending.
        if (this.emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the child as well makes a full rebind cover both bindings.
        this.emptyBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, @Nullable final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onChangeEmptyBinding((LayoutListNoDataBinding) o, n2);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeEmptyBinding(final LayoutListNoDataBinding layoutListNoDataBinding, final int n) {
        // Only a change id of 0 marks bit 0x1; any other id returns false and leaves the flags
        // unchanged.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setEmpty(@Nullable final Boolean isLoading) {
        // Null is stored as is and passed to setSelected on the next pass.
        this.isLoading = isLoading;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the isLoading variable id is handled; its value is cast to Boolean, so null is
        // accepted.
        if (field.service.schedule.management.software.BR.isLoading == variableId) {
            setEmpty((Boolean) variable);
            return true;
        }
        return false;
    }
}
