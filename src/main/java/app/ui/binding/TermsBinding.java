/*
 * Binds a layout whose LinearLayout root shows a terms header and a terms description; both text
 * views go to TwoTextBinding and the root is kept here. The public constructor maps the tree once
 * into a three-slot array. The private one casts the slots, tags the root with this binding and
 * marks it dirty. With no variables, executeBindings only clears the dirty state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class TermsBinding extends TwoTextBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.tvTermsHeader, 1);
        VIEW_INDEXES.put(R.id.tvTermsDescription, 2);
    }

    public TermsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDEXES));
    }

    // The views are looked up once and handed to the base constructor.
    private TermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 2, the description, before slot 1, the header, so the argument
        // order is reversed from the order in the id table.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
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
        // Requesting a rebind after setting the flag lets the framework run executeBindings later,
        // and that call clears the flag.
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
