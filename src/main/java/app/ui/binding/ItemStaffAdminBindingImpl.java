package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Staff card row with nine indexed child views and no bound variables.
 */
public class ItemStaffAdminBindingImpl extends CardBinding {

    /**
     * All bits are set at first, so the card reads as dirty before n() runs.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdIndexes = new SparseIntArray ();

    static {
        // These indexes 1 to 9 decide which slot each view lands in. Slot 0 is the CardView root.
        viewIdIndexes.put( R.id.llMain, 1 );
        viewIdIndexes.put( R.id.ivProfile, 2 );
        viewIdIndexes.put( R.id.tvPlaceHolder, 3 );
        viewIdIndexes.put( R.id.tvStaffName, 4 );
        viewIdIndexes.put( R.id.tvRoleType, 5 );
        viewIdIndexes.put( R.id.tvBranchCode, 6 );
        viewIdIndexes.put( R.id.tvExperience, 7 );
        viewIdIndexes.put( R.id.ivCall, 8 );
        viewIdIndexes.put( R.id.ivEmail, 9 );
    }

    public ItemStaffAdminBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 10 is the root plus nine indexed views. Change it together with viewIdIndexes.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 10, null, viewIdIndexes ) );
    }

    private ItemStaffAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the parent constructor, not by index: call and email icons
        // (8, 9) come before the profile image (2), and the texts appear as 6, 7, 3, 5, 4.
        super( bindingComponent, root, 0, (CardView) bindings[0], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[2], (LinearLayout) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4] );
        card.setTag( null );
        // Lets the binding be found again from its root view.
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
        // There are no observable fields, so no rebind is ever requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flags and does nothing else, since there is nothing to write to the
            // views.
            dirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
