/*
 * Binds a row whose LinearLayout root holds an image and three texts that are found by id and
 * passed to BaseTitleBinding; the layout has no variables or expressions. The constructor maps
 * five view slots, casts each one, tags the root view with this binding, then calls invalidateAll
 * to set one pending flag and request a rebind. executeBindings clears that flag, and
 * hasPendingBindings reads it, both under the binding's own lock.
 */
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
 * Only the root is tagged; the image and three texts come from the id map, slots 1 to 4.
 */
public class ItemSelectStaffAdminBindingImpl extends BaseTitleBinding {
    /**
     * The mapBindings count of 5 must stay one above the highest slot here (4), because slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.tvPlaceHolder, 2);
        sViewsWithIds.put(R.id.tvStaffName, 3);
        sViewsWithIds.put(R.id.tvExperience, 4);
    }

    public final LinearLayout rootLayout;

    /**
     * Every bit starts set, and the constructor's invalidateAll narrows the flags to 0x1.
     */
    public long dirtyFlags = -1;

    public ItemSelectStaffAdminBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemSelectStaffAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseTitleBinding's parameter order, not slot order: tvExperience (slot
        // 4) comes second, before slots 2 and 3.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be looked up again from its root view.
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so a change never requests a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        // No bound expressions, so a pass only clears the pending flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
