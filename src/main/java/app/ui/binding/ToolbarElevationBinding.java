/*
 * Binds a toolbar whose elevation follows an expanded flag. TRUE gives the dimen_4dp resource,
 * while FALSE or null gives dimen_0dp, applied through setElevation on API 21 and up. The toolbar
 * is the root in slot 0, and the back, title and edit views are found by id into slots 1 to 3. Bit
 * 0x1 marks expanded set and 0x2 full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class ToolbarElevationBinding extends ExpandableToolbarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.ivEdit, 3);
    }

    public ToolbarElevationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToolbarElevationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The casts follow the super parameter order (slots 1, 3, 2, 0),
        // not slot order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[0]
        );
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // For a subclass (ToolbarEditBinding) that maps its own views and hands them on here.
    protected ToolbarElevationBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivBack,
            AppCompatImageView ivProfile, AppCompatTextView tvTitle, Toolbar toolbar) {
        // Unlike the public path, this clears no tags and does not call invalidateAll, so
        // mDirtyFlags keeps its all-ones start value and the elevation block runs on the first
        // pass.
        super(bindingComponent, root, localFieldCount, ivBack, ivProfile, tvTitle, toolbar);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // expanded
        java.lang.Boolean expanded = mExpanded;
        // expanded == true
        boolean expandedJavaLangObjectTrue = false;
        // expanded == true ? @dimen/dimen_4dp : @dimen/dimen_0dp
        float expandedFloat = 0f;

        // 0x3 is expanded set or full invalidation. For example, a null expanded unboxes to false,
        // so dimen_0dp is chosen.
        if ((dirtyFlags & 0x3L) != 0) {
            expandedJavaLangObjectTrue = safeUnbox(expanded);
            if ((dirtyFlags & 0x3L) != 0) {
                if (expandedJavaLangObjectTrue) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read expanded == true ? @dimen/dimen_4dp : @dimen/dimen_0dp
            expandedFloat = expandedJavaLangObjectTrue ? toolbar.getResources().getDimension(R.dimen.dimen_4dp) : toolbar.getResources().getDimension(R.dimen.dimen_0dp);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                this.toolbar.setElevation(expandedFloat);
                this.toolbar.setElevation(expandedFloat);
            }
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
            // 0x2 alone reaches the elevation block, which tests 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setExpanded(java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so nothing marks this binding dirty except the setter and
        // invalidateAll.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
