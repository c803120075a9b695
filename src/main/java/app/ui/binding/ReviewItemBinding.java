/*
 * Wraps a review row layout that has no variables. The constructor puts eight views into slots,
 * keeps the root LinearLayout itself, and passes the other seven to RatingBinding. Dirty flags are
 * set by invalidateAll and cleared by each executeBindings pass, and no view is changed in
 * between.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a review row: profile image, customer name, rating, comment,
 * time and category name.
 */
public class ReviewItemBinding extends RatingBinding  {

    /**
     * Gives each child view id its slot in the mapBindings array; slot 0 is left for the root
     * LinearLayout, which has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.tvPlaceHolder, 2);
        sViewsWithIds.put(R.id.tvCustomerName, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.tvComment, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.tvCategoryName, 7);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout llRoot;

    public ReviewItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: the root plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange never marks anything. The views are passed in slot
        // order 1, 4, 7, 5, 3, 2, 6: image, rating bar, category, comment, name, placeholder and
        // time.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatRatingBar) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting flags with 0x1 and schedules the first pass.
        invalidateAll();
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flags is all a pass does.
            mDirtyFlags = 0L;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
