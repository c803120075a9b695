package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Two-text tax row. Like the other static rows, its only dirty bit is 0x1.
 */
public class ItemReceiptTaxListBindingImpl extends ItemReceiptTaxListBinding {

    /**
     * -1 sets all bits, so the row starts dirty until n() narrows the flags to 0x1.
     */
    public long dirtyFlags = -1;

    /**
     * Held here because the parent constructor takes only the two text views.
     */
    public final LinearLayout rootLayout;

    public static final SparseIntArray viewIdIndexes = new SparseIntArray ();

    static {
        viewIdIndexes.put( R.id.tvTaxName, 1 );
        viewIdIndexes.put( R.id.tvAmount, 2 );
    }

    public ItemReceiptTaxListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 is the root plus the two indexed views. It must stay one above the highest index.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 3, null, viewIdIndexes ) );
    }

    private ItemReceiptTaxListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes tvAmount (slot 2) before tvTaxName (slot 1). Keep this order if the
        // parameters change.
        super( bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1] );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag( null );
        root.setTag( R.id.dataBinding, this );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing is all f() does, because no values flow into the views.
            dirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
