/*
 * Binds a card layout that shows a single date text view; that view goes to SingleTextBinding and
 * the CardView root is kept here. The public constructor maps the tree once into a two-slot array,
 * with slot 0 the root and slot 1 the view with id tvDate. The private one casts the slots, tags
 * the root with this binding and marks it dirty. With no variables, executeBindings only clears
 * the dirty state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class DateCardBinding extends SingleTextBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    @NonNull
    public final CardView rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 1, which stays until
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.tvDate, 1);
    }

    public DateCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_INDEXES));
    }

    // The views are looked up once and handed to the base constructor.
    private DateCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
