/*
 * Holds a removable date chip: a CardView root, a date label and a remove icon, which go to
 * IconTextBinding as the icon and then the text. No variables are bound, so a binding pass only
 * clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class RemovableDateItemBinding extends IconTextBinding {

    /**
     * Puts tvDate in slot 1 and ivRemoveDate in slot 2; the root card is slot 0, giving the 3
     * slots asked of mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final CardView cardRoot;

    public RemovableDateItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private RemovableDateItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes the icon first (slot 2, ivRemoveDate) and then the text (slot 1, tvDate). The 0
        // means no observed fields, so onFieldChange always returns false.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
        cardRoot = (CardView) bindings[0];
        cardRoot.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up from the card view.
        view.setTag(R.id.dataBinding, this);
        // Sets the single bit 0x1, so hasPendingBindings stays true until executeBindings clears
        // it.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.ivRemoveDate, 2);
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
