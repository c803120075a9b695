package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

/**
 * Row binding for a service line with number, name, unit, unit amount and total amount texts. With
 * no variables, a rebind only clears the pending flag.
 */
public class ItemInvoiceServicesDetailsBinding extends FourTextBinding {

    /**
     * Slot 0 is the root. The highest index (5) must stay below the count of 6 given to
     * mapBindings.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding stays pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.tvServiceNumber, 1);
        VIEW_INDEXES.put(R.id.tvServiceName, 2);
        VIEW_INDEXES.put(R.id.tvServiceUnit, 3);
        VIEW_INDEXES.put(R.id.tvUnitAmount, 4);
        VIEW_INDEXES.put(R.id.tvServiceAmount, 5);
    }

    public ItemInvoiceServicesDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_INDEXES));
    }

    // The views are looked up once and handed to the base constructor.
    private ItemInvoiceServicesDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slots: 5, 2, 1, 3, 4.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be found again from its root view.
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
        // No observable fields, so a field change never triggers a rebind.
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
