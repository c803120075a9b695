/*
 * Binds a photo-viewer layout that has no data variables. The constructor finds the toolbar, back
 * icon, title, pager and dots indicator by id and hands them to the superclass, while the root
 * LinearLayout is kept here. Because nothing is bound, the dirty flags only record that a rebind
 * was requested, and executeBindings just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

import field.service.schedule.management.software.widgets.SquareViewPager;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.SpringDotsIndicator;

public class ImageViewPagerBinding extends ActivityPhotoViewerBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the five ids take slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 means a rebind is pending and zero means none; it is read and written only while
     * synchronized on this.
     */
    public long mDirtyFlags;

    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.ivBack, 2);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.textTitle, 3);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.viewPager, 4);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.dotsIndicator, 5);
    }

    public ImageViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ImageViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // 0 is the number of observable local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
                , (SpringDotsIndicator) objs[5]
                , (AppCompatImageView) objs[2]
                , (AppCompatTextView) objs[3]
                , (Toolbar) objs[1]
                , (SquareViewPager) objs[4]
        );

        // -1 marks every bit dirty until invalidateAll at the end of the constructor sets it to 1.
        this.mDirtyFlags = -1L;

        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);

        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        root.setTag(field.service.schedule.management.software.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to push into the views, so a pass only clears the
            // pending bit.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field id returns false, so no change ever marks this binding dirty.
        switch(localFieldId) {
            case 0:
            default:
                return false;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
