/*
 * Holds four text views for a service's name, description, unit and total, handed to the
 * superclass, and keeps the root LinearLayout here as mboundView0. There are no variables, and
 * executeBindings only clears mDirtyFlags, so nothing here writes to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class ServiceDetailBinding extends ItemStatsBinding  {

    /**
     * Slots 1 to 4 come from these ids; the root layout in slot 0 comes from its tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvServiceName, 1);
        sViewsWithIds.put(R.id.tvServiceDesc, 2);
        sViewsWithIds.put(R.id.tvServiceUnit, 3);
        sViewsWithIds.put(R.id.tvTotal, 4);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public ServiceDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ServiceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The description from slot 2 goes first and the name from slot 1 second, following the
        // superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Makes the first pass pending, and that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
