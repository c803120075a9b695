/*
 * Binds a dialog layout whose LinearLayout root holds a close icon, a title, a subtitle, a message
 * and two buttons; those six views go to TwoButtonBinding and the root is kept here. The public
 * constructor looks the views up once into a seven-slot array using VIEW_INDEXES. The private one
 * casts each slot to its type, tags the root with this binding and marks it dirty. The layout has
 * no variables or observed fields, so executeBindings only clears the dirty state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.R;

public class ConfirmDialogBinding extends TwoButtonBinding {

    /**
     * Slot numbers here must match the casts in the private constructor: slots 5 and 6 become the
     * buttons, slot 1 the icon, and slots 2 to 4 the text views.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.ivCancel, 1);
        VIEW_INDEXES.put(R.id.tvTitle, 2);
        VIEW_INDEXES.put(R.id.tvSubTitle, 3);
        VIEW_INDEXES.put(R.id.tvMessage, 4);
        VIEW_INDEXES.put(R.id.btnNo, 5);
        VIEW_INDEXES.put(R.id.btnYes, 6);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_INDEXES));
    }

    // The views are looked up once and handed to the base constructor.
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[6], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing in this layout changes on its own; any
            // nonzero value makes hasPendingBindings return true.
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
