/*
 * Binds a date format list item that carries no data. The constructor finds its views through a
 * static id table, hands four of them to the ItemJobFormOptionsBinding superclass and keeps the
 * root LinearLayout itself. invalidateAll, hasPendingBindings and executeBindings track a single
 * dirty bit under the instance lock, and executeBindings only clears that bit.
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

public class DateFormatItemBinding extends ItemJobFormOptionsBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, which is why
     * mapBindings is asked for five slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlDateFormat, 1);
        sViewsWithIds.put(R.id.ivDateSelect, 2);
        sViewsWithIds.put(R.id.tvDateFormat, 3);
        sViewsWithIds.put(R.id.lineSeparator, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;


    public DateFormatItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DateFormatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameters: slot 2 is the image, slot 4
        // a plain view, slot 1 a LinearLayout and slot 3 the text.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (View) bindings[4]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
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
            // No view values are written, so a rebind here only marks the binding as no longer
            // pending.
            this.dirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
