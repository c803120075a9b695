/*
 * Binds a list item whose LinearLayout root holds a card with a check icon, an edit icon and two
 * text views; those five views go to CardItemBinding and the root is kept here. The public
 * constructor maps the tree once into a six-slot array through VIEW_INDEXES. The private one casts
 * each slot, tags the root with this binding and marks it dirty. With no variables or observed
 * fields, executeBindings only clears the dirty state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class PropertyItemBinding extends CardItemBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Slot numbers must agree with the casts in the private constructor; for example,
        // tvStreet1 is slot 3 and becomes the first text view argument, and ivEdit is slot 5 and
        // becomes the second image argument.
        VIEW_INDEXES.put(R.id.ivCheck, 1);
        VIEW_INDEXES.put(R.id.cvProperty, 2);
        VIEW_INDEXES.put(R.id.tvStreet1, 3);
        VIEW_INDEXES.put(R.id.tvTaxApply, 4);
        VIEW_INDEXES.put(R.id.ivEdit, 5);
    }

    public PropertyItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_INDEXES));
    }

    // The views are looked up once and handed to the base constructor.
    private PropertyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable is tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0, (CardView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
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
