/*
 * Holds the views of a yes/no confirmation dialog and hands them to TextSummaryBinding. The
 * binding observes no fields and binds no values, so a binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

/**
 * 폴더명 : ui.binding
 * 파일명 : DialogConfirmBinding.java
 **/
public class DialogConfirmBinding extends TextSummaryBinding {

    /**
     * Gives tvTitle, tvMsg, btnNo, viewLine and btnYes slots 1 to 5 of the six-slot array from
     * mapBindings; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMsg, 2);
        sViewsWithIds.put(R.id.btnNo, 3);
        sViewsWithIds.put(R.id.viewLine, 4);
        sViewsWithIds.put(R.id.btnYes, 5);
    }

    /**
     * Starts as all ones; the constructor's invalidateAll sets it to 1, and executeBindings resets
     * it to 0.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mRootView;

    public DialogConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // Views are mapped once and handed to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and the views in the order btnNo, btnYes, tvMsg, tvTitle,
        // viewLine, taken from slots 3, 5, 2, 1 and 4.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (View) bindings[4]);

        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so a pass only clears the flag, which makes hasPendingBindings
     * return false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
