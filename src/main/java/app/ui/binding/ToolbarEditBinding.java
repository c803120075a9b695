/*
 * Binds a toolbar with back, title and edit views, with no layout variables or observed fields;
 * construction locates the views and schedules one rebind, which only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class ToolbarEditBinding extends ToolbarElevationBinding {

    /**
     * Maps the untagged child views to slots 1 to 3; the toolbar in slot 0 is found through its
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.ivEdit, 3);
    }

    // values
    public long mDirtyFlags = -1L;

    public ToolbarEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }

    private ToolbarEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings) {
        // The 0 means no observed fields; each cast must match its slot: ivBack 1, ivEdit 3,
        // textTitle 2, toolbar 0.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (Toolbar) bindings[0]
        );
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used, so hasPendingBindings stays true just until the next
            // executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Clearing the flags is the whole binding pass; there are no expressions to apply.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
