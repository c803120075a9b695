/*
 * Binds a layout by mapping its root into seven view slots, passing two included layouts, a list
 * and two text views to the parent class and keeping two linear layouts itself. A dirty-flag mask,
 * guarded by the instance lock, records pending work: field-change callbacks set bits,
 * invalidateAll sets its own bit and requests a rebind, and executeBindings clears the mask and
 * runs the two included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;

public class TermsConditionsBinding extends ListContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout headerLayout;

    public final LinearLayout footerLayout;

    /**
     * Every bit starts set, so a new instance reports pending bindings until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Seven slots: the root's includes fill slots 2 and 3, slots 4 to 6 hold the views found
        // by id, and slots 0 and 1 come from the layout's tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"app_toolbar_elevation", "layout_network_connection"},
                new int[]{2, 3},
                new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStartDate, 4);
        sViewsWithIds.put(R.id.tvEndDate, 5);
        sViewsWithIds.put(R.id.rvTermsConditions, 6);
    }

    public TermsConditionsBinding(DataBindingComponent
            bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TermsConditionsBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Two observed local fields match ids 0 and 1 in onFieldChange; each cast must follow the
        // slot numbers set in the static block.
        super(bindingComponent, root, 2, (NetworkConnectionBinding) bindings[3],
                (RecyclerView) bindings[6], (ToolbarElevationBinding) bindings[2],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        setContainedBinding(emptyState);
        headerLayout = (LinearLayout)
                bindings[0];
        headerLayout.setTag(null);
        footerLayout = (LinearLayout)
                bindings[1];
        footerLayout.setTag(null);
        setContainedBinding(header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Writers take the same lock; the included bindings are asked afterwards, outside it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of OR-ing, so earlier 0x1 or 0x2 bits are dropped; only
            // being nonzero matters.
            mDirtyFlags = 4;
        }
        header.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId,
            final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeHeader((BackTitleToolbarBinding) object,
                        fieldId);
            }
            case 1: {
                return onChangeEmptyState((NetworkConnectionBinding) object,
                        fieldId);
            }
        }
        return false;
    }

    private boolean onChangeHeader(BackTitleToolbarBinding Header,
            int fieldId) {
        // Only field id 0 marks work: with fieldId 0 a clean mask 0 becomes 1 and true is
        // returned, while any other id leaves the mask as it was and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(NetworkConnectionBinding EmptyState,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing before the children run means a change arriving meanwhile sets a fresh bit
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(emptyState);
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
