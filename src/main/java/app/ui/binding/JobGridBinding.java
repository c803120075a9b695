/*
 * Binds a layout of nested scroll views and containers: mapBindings fills an 11-slot array, with
 * the RelativeLayout root in slot 0 and the views listed in the static table in slots 1 to 10,
 * which the constructor casts and hands to the superclass. After construction only the dirty flag
 * changes. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings checks it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class JobGridBinding extends ScrollPanelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svJobs, 1);
        sViewsWithIds.put(R.id.hsvCell, 2);
        sViewsWithIds.put(R.id.rlJobHolder, 3);
        sViewsWithIds.put(R.id.llGrid, 4);
        sViewsWithIds.put(R.id.llColumnsHolder, 5);
        sViewsWithIds.put(R.id.viewTimeLine, 6);
        sViewsWithIds.put(R.id.rlWeekTopHolder, 7);
        sViewsWithIds.put(R.id.horizontalScrollDays, 8);
        sViewsWithIds.put(R.id.llFieldStaffHolder, 9);
        sViewsWithIds.put(R.id.llWeekHolder, 10);
    }

    public long mDirtyFlags = -1L;

    public JobGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private JobGridBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The order follows alphabetical id names, so the root from slot 0 lands ninth, between
        // rlWeekTopHolder (slot 7) and svJobs (slot 1). The custom scroll view casts throw
        // ClassCastException if the layout uses another view class at those ids.
        super(bindingComponent, root, 0
                , (field.service.schedule.management.software.widgets.MyHorizontalScrollView) bindings[8]
                , (field.service.schedule.management.software.widgets.MyHorizontalScrollView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[0]
                , (field.service.schedule.management.software.widgets.MyScrollView) bindings[1]
                , (android.view.View) bindings[6]
                );
        this.relativeThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }





    /**
     * Copies the flags and zeroes them in one locked step, so an invalidateAll that arrives
     * afterwards sets the flag to 1 again and requests another rebind instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
