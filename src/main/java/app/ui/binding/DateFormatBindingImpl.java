/*
 * Wires a status row layout to its superclass binding. The constructor collects five views through
 * mapBindings and passes slots 1 to 4 to the superclass. It then registers itself on the root and
 * requests a first pass. One dirty bit tracks that pass: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings tests it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import field.service.schedule.management.software.R;

/**
 * Binding of item_dateformat (views binding_1 to binding_4).
 */
public class DateFormatBindingImpl extends StatusRowBinding {
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    public DateFormatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root and 1 to 4 are the tagged views, with no include layouts
        // and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DateFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (View) bindings[2]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the binding tags that mapBindings read to locate each view.
        this.statusIcon.setTag(null);
        this.divider.setTag(null);
        this.rowLayout.setTag(null);
        this.statusText.setTag(null);
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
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
