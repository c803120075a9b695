/*
 * Maps the inflated item into seven slots and passes slots 1 to 6 to the base class as the
 * container, two images, the spacer and two texts. It then clears their tags and registers itself
 * on the root view. One long of flags is the only state: invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings reports whether it is nonzero, and executeBindings sets it back to
 * zero without writing to any view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import field.service.schedule.management.software.R;

/**
 * Binding of item_tutorial_pager (views binding_1 to binding_6).
 */
public class FreeTrialBindingImpl extends FramedItemBinding {
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public FreeTrialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no include table and no id map, the seven slots are filled only from the views'
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FreeTrialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (Space) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        this.container.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.spacer.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        ((View) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout has no binding expressions: the adapters set the views themselves. */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
