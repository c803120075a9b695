/*
 * Binds the first-staff-created screen. It maps the root frame, the continue button and the
 * tvEmail text view out of the inflated layout. It attaches the button's click listener on a
 * rebind. A click sets RESULT_OK on the attached activity and finishes it. Bit 0x2 of dirtyFlags,
 * set by invalidateAll, is the only bit executeBindings tests, so the listener is attached after
 * each full invalidation.
 */
package app.ui.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.staff.ui.FirstStaffCreatedActivity;

public class ActivityFirstStaffCreatedBinding extends FirstStaffCreatedBinding implements ItemClickListener.Callback2 {
    
    /**
     * Puts the tvEmail view into slot 2 of the mapped-view array; slots 0 and 1 are filled by
     * mapBindings without an id entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEmail, 2);
    }

    public final FrameLayout rootLayout;
    public final View.OnClickListener onClickListener;
    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll immediately replaces it
     * with 0x2.
     */
    public long dirtyFlags = -1;

    public ActivityFirstStaffCreatedBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the views into a three-slot array first, so the private constructor can cast its
        // entries inside the super call, which must come before any other statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityFirstStaffCreatedBinding(DataBindingComponent bindingComponent, View root, Object[] btmpViews) {
        super(bindingComponent, root, 0, (MaterialButton) btmpViews[1], (AppCompatTextView) btmpViews[2]);
        this.continueButton.setTag(null);
        this.rootLayout = (FrameLayout) btmpViews[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.onClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a bit set by a setter on another thread
        // during this pass is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.continueButton.setOnClickListener(onClickListener);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(FirstStaffCreatedActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Bit 0x1 is not one that executeBindings tests, so a new activity changes no view; it is
        // read only when the button is clicked.
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClick(int position, View view) {
        // activity
        FirstStaffCreatedActivity activity = this.activity;
        // activity != null
        if (activity != null) {
            // With no activity attached the click is ignored; otherwise the caller receives
            // RESULT_OK with no result data.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked; only the value's type decides, so a
        // FirstStaffCreatedActivity is always taken and anything else returns false.
        if (variable instanceof FirstStaffCreatedActivity) {
            setActivity((FirstStaffCreatedActivity) variable);
            return true;
        }
        return false;
    }
}
