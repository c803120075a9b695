package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a service icon inside a FrameLayout root. The image view is handed to the
 * superclass.
 */
public class ItemStaffExpertiseBindingImpl extends AvatarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the single id. Slot 0 is the root.
        sViewsWithIds.put(R.id.ivServiceIcon, 1);
    }

    /**
     * All bits are set until invalidateAll narrows the flags to 0x1.
     */
    public long dirtyFlags = -1L;

    // views
    public final FrameLayout rootLayout;


    public ItemStaffExpertiseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and ivServiceIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemStaffExpertiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
        );
        // The root at slot 0 must be a FrameLayout, or this cast fails.
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        // Links the root view back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Nothing is bound here, so invalidation only marks the binding pending.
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
            // A rebind only clears the flags.
            this.dirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
