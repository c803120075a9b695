/*
 * Connects a pending-jobs list screen that embeds two included layouts, a network-connection bar
 * and a no-data view, and forwards one Boolean, mExpanded, into the connection bar. mapBindings
 * fills nine slots using includedBindings and idsMap, and the parent receives the toolbar, icons,
 * list, title and both child bindings. The constructor registers both children as contained
 * bindings. Child changes arrive through onFieldChange and setExpanded sets its own bit.
 * executeBindings pushes the Boolean down, then lets each child run its own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class PendingJobsBinding extends FilterListBinding {

    public static final ViewDataBinding.IncludedLayouts includedBindings;
    public static final SparseIntArray idsMap;
    /**
     * Bit 1 marks a header change, 2 a search-bar change, 4 a new Expanded value and 8 a full
     * rebind.
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final FrameLayout mboundView1;

    public PendingJobsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedBindings, idsMap));
    }

    private PendingJobsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 and 1 in onFieldChange; slot
        // 3 holds the network-connection binding and slot 2 the no-data binding.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[7], (NetworkConnectionBinding) bindings[3], (SelectableItemBinding) bindings[2], (RecyclerView) bindings[8], (AppCompatTextView) bindings[6], (Toolbar) bindings[4]);
        // The field has no initializer, so it is set here after super returns; -1 keeps
        // hasPendingBindings true until the first executeBindings.
        this.mDirtyFlags = -1L;
        if (this.header != null) {
            // Makes this binding the child's container, so the child's rebind requests go through
            // this binding.
            setContainedBinding(this.header);
        }
        if (this.searchBar != null) {
            setContainedBinding(this.searchBar);
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The children are checked outside the lock; a pending child makes this binding pending
        // even when its own flags are zero.
        if (this.searchBar.hasPendingBindings()) {
            return true;
        } else {
            return this.header.hasPendingBindings();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeHeader((SelectableItemBinding)object, fieldId);
            case 1:
                return this.onChangeSearchBar((NetworkConnectionBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(SelectableItemBinding Header, int fieldId) {
        // Only fieldId 0 marks the header dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSearchBar(NetworkConnectionBinding SearchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setExpanded(Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(164);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 8 and also invalidates both children, so a full
            // rebind reaches the included layouts.
            this.mDirtyFlags = 8L;
        }

        this.searchBar.invalidateAll();
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean Expanded = this.mExpanded;
        // Bits 4 (expanded changed) and 8 (full rebind) push the value into the included layout
        if ((dirtyFlags & 12L) != 0L) {
            // After setExpanded(true) alone, flags are 4 and 4 & 12 = 4, so setSelected(true)
            // runs; after a header change alone, flags are 1 and 1 & 12 = 0, so this is skipped.
            this.searchBar.setSelected(Expanded);
        }

        // These run on every pass, whatever the flags, after the Boolean has been pushed into the
        // search bar.
        executeBindingsOn(this.searchBar);
        executeBindingsOn(this.header);
    }

    static {
        includedBindings = new ViewDataBinding.IncludedLayouts(9);
        // Inside slot 0, the network-connection layout is included into slot 3; inside slot 1, the
        // no-data layout goes into slot 2.
        includedBindings.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{3}, new int[]{R.layout.layout_network_connection});
        includedBindings.setIncludes(1, new String[]{"layout_list_no_data"}, new int[]{2}, new int[]{R.layout.layout_list_no_data});
        idsMap = new SparseIntArray();
        idsMap.put(field.service.schedule.management.software.R.id.toolbar, 4);
        idsMap.put(R.id.ivBack, 5);
        idsMap.put(R.id.textTitle, 6);
        idsMap.put(R.id.ivEdit, 7);
        idsMap.put(R.id.rvPendingJobs, 8);
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
