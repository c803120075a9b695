/*
 * Holds the views of a card showing a circular progress bar and total, paid and unpaid text, which
 * the superclass exposes; no values are bound here. The root CardView is kept as mboundView0
 * because the superclass takes only the four inner views. executeBindings only clears the dirty
 * flags, so a rebind changes nothing on screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import field.service.schedule.management.software.R;

public class PaymentProgressBinding extends ProgressCardBinding  {

    /**
     * Four ids fill slots 1 to 4; slot 0 is the root card, found by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTotal, 1);
        sViewsWithIds.put(R.id.tvTotalPaid, 2);
        sViewsWithIds.put(R.id.tvTotalUnpaid, 3);
        sViewsWithIds.put(R.id.circularProgressBar, 4);
    }
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;

    public PaymentProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PaymentProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar from slot 4 is passed first, ahead of the three text views in slot
        // order, to match the superclass parameters.
        super(bindingComponent, root, 0
                , (CircularProgressBar) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is applied, so clearing the flags is the whole pass, and hasPendingBindings
            // then returns false.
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
