/*
 * Binds a list header row made of a row layout, its text, a header text view and a divider line.
 * On each full invalidation it passes false for the row text to TextBindings.setSensitive. It has
 * no variables, so invalidateAll is the only source of a dirty bit and executeBindings has a
 * single step to run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.TextBindings;

import field.service.schedule.management.software.R;

public class EmailHeaderBinding extends ItemRowBinding  {

    /**
     * Maps the header text to slot 2 and the line to slot 3; slots 0 and 1, the row layout and the
     * row text, come from layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvEmailHeader, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public EmailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EmailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[3]
        );
        this.rowLayout.setTag(null);
        this.rowText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind, which applies the setSensitive call.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x1 is the only bit used, and only invalidateAll sets it.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setSensitive(this.rowText, false);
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
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
