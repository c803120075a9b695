/*
 * Binds a layout with a LinearLayout root and two child views that it hands to BaseDividerBinding.
 * The public constructor maps the root's views by id, and the private one stores them and tags the
 * root. The layout has no variables or observable fields, so a rebind only clears dirtyFlags.
 * invalidateAll sets dirtyFlags to 1 and requests a rebind; executeBindings then resets it to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class TwoViewBinding extends BaseDividerBinding {

    // views for binding
    @NonNull
    public final LinearLayout root;
    // pending binding flags
    public long dirtyFlags = -1L;
    // list and key value for mapping
    public static final SparseIntArray viewIds;

    static {
        // Maps each child view id to its slot in the bindings array: view1 to index 1 and view2 to
        // index 2.
        viewIds =  new SparseIntArray();
        viewIds.put( R.id.view1, 1 );
        viewIds.put( R.id.view2, 2 );
    }

    // constructor
    public TwoViewBinding( @Nullable DataBindingComponent component, @NonNull View rootView ) {
        // mapBindings fills an array of 3 slots; the cast in the private constructor shows slot 0
        // holds the LinearLayout root.
        this( component, rootView, ViewDataBinding.mapBindings( component, rootView, 3, null, viewIds ) );
    }

    // takes the views mapped from the layout
    private TwoViewBinding( DataBindingComponent component, View rootView, Object[] bindings ) {
        // The 0 tells ViewDataBinding that there are no observable local fields, which matches
        // onFieldChange returning false.
        super( component, rootView, 0, (View) bindings[1], (View) bindings[2] );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's own tag once it has been mapped.
        this.root.setTag( null );
        // Tags the root with this binding so that DataBindingUtil.getBinding can find it from the
        // view.
        rootView.setTag( R.id.dataBinding, this );

        // dirtyFlags starts at -1, and this call lowers it to 1 before requesting the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized( this ) {
            // Nothing is bound, so executing only marks the binding clean; hasPendingBindings then
            // returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized( this ) {
            // Any nonzero value counts as pending, both the starting -1 and the 1 set by
            // invalidateAll.
            if(this.dirtyFlags != 0){

                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized( this ) {
            // Sets dirtyFlags under the lock so that a concurrent executeBindings cannot lose the
            // update.
            this.dirtyFlags = 0x1;
        }
        // Called outside the lock; the rebind this schedules runs executeBindings, which resets
        // the flags to 0.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int index ) {
        // With no observable fields, no field change ever asks for a rebind.
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
