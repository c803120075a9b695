/*
 * Holds the views of a form row made of a checkbox and a name label. The layout binds no
 * variables, so a binding pass only clears the dirty flags. The root LinearLayout stays here,
 * while the checkbox and label go to CheckBoxTextBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class FormSelectItemBinding extends CheckBoxTextBinding {

    /**
     * Puts tvFormName in slot 1 and cbFormSelected in slot 2; slot 0 is the root row, which is why
     * mapBindings is asked for 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public final LinearLayout formRow;

    public FormSelectItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private FormSelectItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 0 means no LiveData or observable field is watched, which is why onFieldChange
        // always returns false. The checkbox comes from slot 2 and the label from slot 1.
        super(dataBindingComponent, view, 0, (AppCompatCheckBox) bindings[2], (AppCompatTextView) bindings[1]);
        formRow = (LinearLayout) bindings[0];
        formRow.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Sets the single bit 0x1, so hasPendingBindings reports true until the first
        // executeBindings resets the flags to 0.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFormName, 1);
        sViewsWithIds.put(R.id.cbFormSelected, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
