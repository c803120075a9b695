package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a staff row. Its four views go to the superclass, and this class keeps the root
 * LinearLayout.
 */
public class ItemTeamStatusBindingImpl extends InfoRowBinding {

    /**
     * Ids fill slots 1 to 4, leaving slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.tvPlaceHolder, 2);
        sViewsWithIds.put(R.id.tvStaffName, 3);
        sViewsWithIds.put(R.id.tvJobStatus, 4);
    }

    /**
     * Set to all bits so the binding is pending until invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;


    public ItemTeamStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four ids. Change this together with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTeamStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor. For example, slot 4 (tvJobStatus)
        // comes second.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        // Slot 0 is the root layout.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // Lets the binding be looked up from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a rebind just clears the flags.
            this.dirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
