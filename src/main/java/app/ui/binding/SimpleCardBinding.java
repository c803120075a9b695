/*
 * Binds a layout whose only view is a root CardView, exposed as mboundView0. There are no
 * variables and nothing to apply, so executeBindings just clears the dirty flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class SimpleCardBinding extends BaseBinding  {

    public long mDirtyFlags = -1L;
    public final CardView mboundView0;

    public SimpleCardBinding(DataBindingComponent bindingComponent, View root) {
        // No views go to the superclass, so the root can be mapped after the super call instead of
        // through a second constructor.
        super(bindingComponent, root, 0
        );
        // One slot and no id map: only the root, found by its layout tag, is looked up.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
