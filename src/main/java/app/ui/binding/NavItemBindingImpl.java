/*
 * Holds the views of one navigation drawer row (an icon, a row layout, a title, a subtitle and a
 * divider) for adapters that fill them in directly. With no variables and no expressions, its
 * dirty flag only tracks whether the first binding pass has run: invalidateAll sets it and
 * executeBindings clears it.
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
 * Binding of item_navigation_drawer (views binding_1 to binding_5).
 */
public class NavItemBindingImpl extends HeaderRowBinding {
    public long mDirtyFlags = -1L;

    public NavItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: slot 0 is the root and slots 1 to 5 are the tagged row
        // views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private NavItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[5]
            );
        // Those tags only served mapBindings to find the views; clearing them leaves the tag slot
        // free for other code.
        this.iconImage.setTag(null);
        this.rowLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        ((View) bindings[0]).setTag(null);
        // Lets the data binding library find this object again from the root view.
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
