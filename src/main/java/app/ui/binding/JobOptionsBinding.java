/*
 * Connects a layout of a LinearLayout container and a RecyclerView that carry no binding
 * expressions. The binding therefore only finds the views and tracks a dirty flag. mapBindings
 * fills two slots, with the container at 0 and the RecyclerView at 1 found by its resource id, and
 * both are passed to the superclass constructor. executeBindings only clears the flag, because
 * nothing is written to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;

public class JobOptionsBinding extends LinearRecyclerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The RecyclerView is located by resource id and stored in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvJobsOptions, 1);
    }

    /**
     * Set to 0x1 by invalidateAll and cleared only by executeBindings, so hasPendingBindings is
     * true from construction until the first pass.
     */
    public long mDirtyFlags = -1;

    public JobOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private JobOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound, so a pass only resets the flag, under the same lock the other methods use.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No fields are observed, so every change returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
