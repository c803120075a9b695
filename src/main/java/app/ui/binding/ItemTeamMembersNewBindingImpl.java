package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Staff profile header: a frame with an image, a placeholder text and a name.
 */
public class ItemTeamMembersNewBindingImpl extends ContentBinding {

    /**
     * -1 marks every bit, so the binding starts dirty before n() runs.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdIndexes = new SparseIntArray ();

    static {
        // Slot 0 is the LinearLayout root. These four views fill slots 1 to 4.
        viewIdIndexes.put( R.id.flStaffProfile, 1 );
        viewIdIndexes.put( R.id.ivProfile, 2 );
        viewIdIndexes.put( R.id.tvPlaceHolder, 3 );
        viewIdIndexes.put( R.id.tvStaffName, 4 );
    }

    public ItemTeamMembersNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 must stay one above the highest index in viewIdIndexes.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 5, null, viewIdIndexes ) );
    }

    private ItemTeamMembersNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the view type declared in the layout at each slot, or construction
        // throws ClassCastException.
        super( bindingComponent, root, 0, (FrameLayout) bindings[1], (AppCompatImageView) bindings[2], (LinearLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4] );
        container.setTag( null );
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
        // Always false, because nothing observable is bound.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only work is clearing the flags.
            dirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
