/*
 * Captures a LinearLayout row with a checkbox, a name text view and an arrow image, found by id
 * and passed to the parent binding, and binds no variables of its own. mDirtyFlags holds a single
 * 0x1 bit that invalidateAll sets with a rebind request and executeBindings clears without
 * touching any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class FormItemBinding extends CheckItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cbFormSelected, 1);
        sViewsWithIds.put(R.id.tvFormName, 2);
        sViewsWithIds.put(R.id.ivArrow, 3);
    }
    public final android.widget.LinearLayout mboundView0;

    public FormItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout at 0, then cbFormSelected at 1, tvFormName at 2 and
        // ivArrow at 3; the parent takes them as checkbox, arrow, name, so its casts read 1, 3, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes a local field count of
        // 0, so no change is ever reported as relevant.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
