/*
 * Binds a header-and-list layout so that tapping its action icon dismisses through a
 * DialogListener. The constructor fills a five-slot view array, passes the list, job-id and title
 * views to the superclass, keeps the root and icon and creates one ItemClickListener.
 * invalidateAll then makes executeBindings attach that listener. setViewModel only swaps the
 * listener read at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.DialogListener;
import app.list.click.ItemClickListener;

import field.service.schedule.management.software.R;

/**
 * Header-and-list binding whose action icon forwards clicks to a DialogListener.
 */
public class JobFormatBinding extends ListWithHeaderBinding implements ItemClickListener.Callback2 {
    /**
     * Slots 2 to 4 come from these view ids; slots 0 and 1 are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView ivAction;
    @NonNull
    public final LinearLayout llRoot;
    @Nullable
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvJobId, 3);
        sViewsWithIds.put(R.id.rvFormat, 4);
    }

    public JobFormatBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is one more than the highest slot used, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private JobFormatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]
        );
        mDirtyFlags = -1L;
        llRoot = (LinearLayout) bindings[0];
        llRoot.setTag(null);
        ivAction = (AppCompatImageView) bindings[1];
        ivAction.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DialogListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets only bit 1, and executeBindings acts on bit 2 alone, so this rebind attaches
            // nothing and just clears the flag.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (107 == variableId) {
            setViewModel((DialogListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The source id is ignored because the single listener always means dismiss; a null
        // viewModel makes the click a no-op.
        DialogListener viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onDismiss();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // After construction the flags are 2, so ivAction gets mCallback1; a later setViewModel
        // leaves the flags at 1 and skips this.
        if ((dirtyFlags & 2L) != 0) {
            ivAction.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll or setViewModel until executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
