/*
 * Holds the five views of one calendar day cell, which mapBindings finds by view id. Code outside
 * the binding fills these views. The layout has no variables or expressions, so the dirty flag
 * only records whether the pass requested by invalidateAll has run. executeBindings clears that
 * flag, and hasPendingBindings tests it.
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
 * Binding of view_calendar_day, one day cell of the calendars: day number, job and request counts
 * and the selection line.
 */
public class DayJobsBindingImpl extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the bindings array, leaving slot 0 for the root
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvDay, 1);
        sViewsWithIds.put(R.id.tvJobs, 2);
        sViewsWithIds.put(R.id.tvReq, 3);
        sViewsWithIds.put(R.id.viewLine, 4);
    }

    public final LinearLayout rootLayout;
    public final AppCompatTextView dayText;
    public final AppCompatTextView jobsText;
    public final AppCompatTextView requestText;
    public final View lineView;
    public long mDirtyFlags = -1L;

    public DayJobsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 5 must exceed the highest index in sViewsWithIds, which is 4, so each
        // view found by id has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DayJobsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, since the child views were
        // found by id instead.
        this.rootLayout.setTag(null);
        this.dayText = (AppCompatTextView) bindings[1];
        this.jobsText = (AppCompatTextView) bindings[2];
        this.requestText = (AppCompatTextView) bindings[3];
        this.lineView = (View) bindings[4];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so hasPendingBindings stays true
        // until that pass runs.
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

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout has no binding expressions: DayViewBinder sets the views itself. */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
