/*
 * Maps the inflated views into an eight-slot array and passes them to the superclass fields. One
 * dirty-flag word decides what executeBindings reapplies. Setters only store their values, except
 * setEnabled, which also sets a bit and schedules a rebind, so the button's enabled state is the
 * only value pushed to a view. The header binding is invalidated, checked for pending work and
 * executed with this one, so it follows this binding's rebind cycle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.job.viewmodel.JobDetailViewModel;
import com.google.android.material.button.MaterialButton;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobDetailsActivity;

/**
 * Binding of activity_job_details: the root (0), the seven views tagged binding_1..7 and the
 * network banner include (index 4). The action button is enabled from the enabled variable.
 */
public class ActivityJobDetailsBinding extends JobDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // The size 8 matches the binding slots, and setIncludes(0, ...) places the network layout,
        // found under the root, at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{4},
                new int[]{R.layout.layout_network_connection});
    }

    /**
     * Starting at -1 sets every bit, but the constructor's invalidateAll replaces it with 0x20
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityJobDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityJobDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (MaterialButton) bindings[1],
                (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[3],
                (NetworkConnectionBinding) bindings[4],
                (AppCompatTextView) bindings[5],
                (Toolbar) bindings[6],
                (ViewPager) bindings[7]);
        ((View) bindings[0]).setTag(null);
        btnAction.setTag(null);
        // Registering header lets it be tracked and rebound as part of this binding.
        setContainedBinding(header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit, and executeBindings tests 0x21, so either a full
            // refresh or an enabled change reapplies the button.
            mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included header still counts as pending here.
        return header.hasPendingBindings();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
    }

    @Override
    public void setActivity(@Nullable JobDetailsActivity activity) {
        // Unlike setEnabled, this and the next setters set no dirty bit and request no rebind.
        mActivity = activity;
    }

    @Override
    public void setViewModel(@Nullable JobDetailViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        mPosition = position;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so callers must use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox maps null to false, so setEnabled(null) sets bit 0x1 and the next pass
            // disables the button.
            btnAction.setEnabled(ViewDataBinding.safeUnbox(mEnabled));
        }
        executeBindingsOn(header);
    }
}
