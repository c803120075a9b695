/*
 * Wraps an empty-state layout of two images and a message text, passing them to the base binding
 * in the order placeholder image, sub image, message. The layout declares no variables and no
 * expressions, so invalidateAll only schedules a pass and executeBindings only clears the dirty
 * bits; all content must be set directly on the exposed views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class EmptyMessageBinding extends BaseEmptyBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 come from this table; slot 0, the root, is found through its binding tag.
        sViewsWithIds.put(R.id.ivSub, 1);
        sViewsWithIds.put(R.id.ivPlaceHolder, 2);
        sViewsWithIds.put(R.id.tvMsg, 3);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Begins with all bits set and is reset to 0x1 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public EmptyMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EmptyMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }


    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags under the lock is enough to make
        // hasPendingBindings report false.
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
