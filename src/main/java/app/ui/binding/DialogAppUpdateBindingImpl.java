package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

/**
 * Binding for a confirm dialog that has no binding expressions. Its views are only mapped and
 * handed to the superclass.
 */
public class DialogAppUpdateBindingImpl extends FourLabelBinding {
    /**
     * Slots 1 to 5 must match the bindings[] indexes passed to super.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.tvMessage, 2);
        viewsWithIds.put(R.id.btnNo, 3);
        viewsWithIds.put(R.id.viewLine, 4);
        viewsWithIds.put(R.id.btnYes, 5);
    }

    public DialogAppUpdateBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views once and hands them to the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private DialogAppUpdateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observable fields, so onFieldChange never has anything to handle.
        super(bindingComponent, view, 0,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                (View) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so a pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Makes one pending pass after construction. The pass clears this bit, so
            // hasPendingBindings returns false afterwards.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
