/*
 * Binds the job visit details screen: fourteen view slots, one of them an included layout, plus a
 * click listener on previousButton that forwards taps to the bound activity. The typed setters
 * only store their values and never mark anything dirty, so a rebind only clears this binding's
 * flag and then runs the included toolbarInclude binding. The dirty flag is read and written under
 * this object's lock. Both invalidateAll and hasPendingBindings also consult the include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.job.viewmodel.JobDetailViewModel;
import app.list.click.ItemClickListener;
import com.google.android.material.button.MaterialButton;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;

/**
 * Binding of activity_job_visit_details: the root (0), the views tagged binding_1..13 and the
 * network banner include (index 8). The action button (previousButton, its text set by the
 * activity's updateActionButton) hands its tap to the activity's onActionButtonClick.
 */
public class ActivityJobVisitDetailsBinding extends JobVisitDetailsBinding implements ItemClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * A null id map means mapBindings locates views only through their tags and the include table.
     */
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Fourteen matches the slot count given to mapBindings, and the include is attached under
        // root slot 0 at bindings index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{8},
                new int[]{R.layout.layout_network_connection});
    }

    /**
     * Starts at -1 so the binding reads as dirty until the constructor's invalidateAll sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityJobVisitDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityJobVisitDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (MaterialButton) bindings[1],
                (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6],
                (LinearLayout) bindings[7],
                (NetworkConnectionBinding) bindings[8],
                (LinearLayout) bindings[9],
                (ViewPager) bindings[10],
                (AppCompatTextView) bindings[11],
                (Toolbar) bindings[12],
                (ViewPager) bindings[13]);
        ((View) bindings[0]).setTag(null);
        // Registering the include routes its rebind requests through this binding.
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        // The id 1 has no effect, because onItemClick ignores its id argument.
        previousButton.setOnClickListener(new ItemClickListener(this, 1));
        invalidateAll();
    }

    @Override
    public void onItemClick(int id, View view) {
        // With no activity bound, the tap is dropped.
        if (mActivity != null) mActivity.onActionButtonClick();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the include too means a full rebind refreshes it as well.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone still counts as pending here.
        return toolbarInclude.hasPendingBindings();
    }

    /**
     * The show flags are discarded, and nothing in this binding stores them.
     */
    @Override
    public void setShowPhotos(@Nullable Boolean showPhotos) {
    }

    @Override
    public void setShowNotes(@Nullable Boolean showNotes) {
    }

    /**
     * These setters set no dirty bit and send no property change, so a new value does not schedule
     * a rebind.
     */
    @Override
    public void setPosition(@Nullable Integer position) {
        mPosition = position;
    }

    @Override
    public void setActivity(@Nullable JobVisitDetailsActivity activity) {
        mActivity = activity;
    }

    @Override
    public void setViewModel(@Nullable JobDetailViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false, so variables can only be set through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view of this layout receives a bound value; only the include is executed.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
    }
}
