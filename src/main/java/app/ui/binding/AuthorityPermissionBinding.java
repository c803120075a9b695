/*
 * Binds the authority-permission row to its views: fourteen views are found by id and handed to
 * the parent class, and the root LinearLayout is kept here. The layout has no variables and
 * observes no fields, so the dirty flag only records whether a rebind pass is still owed.
 * invalidateAll sets the flag, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class AuthorityPermissionBinding extends OptionsFormBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds 1 while a pass is owed and 0 after executeBindings. It is read and written only under
     * the instance lock.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout llRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 1);
        sViewsWithIds.put(R.id.tvAuthorityName, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.switchCheck, 4);
        sViewsWithIds.put(R.id.llAddRead, 5);
        sViewsWithIds.put(R.id.cbAdd, 6);
        sViewsWithIds.put(R.id.cbRead, 7);
        sViewsWithIds.put(R.id.llUpdateDelete, 8);
        sViewsWithIds.put(R.id.cbUpdate, 9);
        sViewsWithIds.put(R.id.cbDelete, 10);
        sViewsWithIds.put(R.id.rgManageTracking, 11);
        sViewsWithIds.put(R.id.rbOwnJob, 12);
        sViewsWithIds.put(R.id.rbAllJob, 13);
        sViewsWithIds.put(R.id.line, 14);
    }

    public AuthorityPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count: the root in slot 0 plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private AuthorityPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not by slot number; for
        // example cbAdd is slot 6 and cbDelete is slot 10. The 0 means the layout observes no
        // fields.
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[6], (AppCompatCheckBox) bindings[10], (AppCompatCheckBox) bindings[7], (AppCompatCheckBox) bindings[9], (View) bindings[14], (LinearLayout) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[8], (AppCompatRadioButton) bindings[13], (AppCompatRadioButton) bindings[12], (RadioGroup) bindings[11], (SwitchCompat) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the root's tag once its slot has been filled.
        this.llRoot.setTag(null);
        // Stores this binding on the root so that code holding only the view can fetch the binding
        // back.
        root.setTag(R.id.dataBinding, this);
        // Schedules a first pass; until that pass runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can dirty the binding.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
