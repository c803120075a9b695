package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Only the root is tagged; the image and three texts come from the id map, slots 1 to 4.
 */
public class StaffItemBinding2 extends BaseTitleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.tvPlaceHolder, 2);
        sViewsWithIds.put(R.id.tvStaffName, 3);
        sViewsWithIds.put(R.id.tvExperience, 4);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public StaffItemBinding2(DataBindingComponent bindingComponent, View root) {

        // Five slots: slot 0 is the root plus the four id-mapped views, passed to the base in its
        // own order.
        final Object[] bindings = ViewDataBinding.q(bindingComponent, root, 5, null, sViewsWithIds);
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public void n() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        u();
    }

    @Override
    public boolean l() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean r(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public void f() {
        // No bound expressions, so a pass only clears the pending flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
