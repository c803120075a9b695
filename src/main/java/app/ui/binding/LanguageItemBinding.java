/*
 * Binds a language list row that has no variables. It locates the row's root LinearLayout, an
 * image view and two text views, hands them to the superclass, and keeps a single dirty bit. The
 * static viewIdIndexes table maps layout ids to binding slots so mapBindings can find those views
 * by id. A rebind only clears the bit, since there is nothing to bind.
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

public class LanguageItemBinding extends HeaderBinding {

    public long dirtyFlags = -1;

    /**
     * Slot 0 is the root, which mapBindings fills itself. Slots 1 to 3 come from this table, which
     * gives the 4 slots requested below.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray ();

    static {
        viewIdIndexes.put( R.id.tvLanguage, 1 );
        viewIdIndexes.put( R.id.tvLanguageName, 2 );
        viewIdIndexes.put( R.id.ivCheck, 3 );
    }

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, mapBindings( bindingComponent, root, 4, null, viewIdIndexes ) );
    }

    private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (image), slot 0 (root) and slots 1 and 2 (text views) are passed in the order the
        // superclass constructor takes them.
        super( bindingComponent, root, 0, (AppCompatImageView) bindings[3], (LinearLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2] );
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
