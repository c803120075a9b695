/*
 * Captures a CardView row and the eight child views listed in sViewsWithIds by id and hands them
 * to the parent binding; no data variables are bound. mDirtyFlags carries one bit, 0x1, set by
 * invalidateAll and cleared by executeBindings, which writes nothing to the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class RequestItemBinding extends SummaryGridBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvReqId, 1);
        sViewsWithIds.put(R.id.tvDateTime, 2);
        sViewsWithIds.put(R.id.tvReqName, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.ivProfile, 5);
        sViewsWithIds.put(R.id.tvPlaceHolder, 6);
        sViewsWithIds.put(R.id.tvCustomerName, 7);
        sViewsWithIds.put(R.id.tvBranchCode, 8);
    }
    public final androidx.cardview.widget.CardView mboundView0;

    public RequestItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the CardView root at 0 and the eight views at the indices given in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RequestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in the order ivProfile, tvBranchCode, tvCustomerName,
        // tvDateTime, tvPlaceHolder, tvReqId, tvReqName, tvStatus, hence indices 5, 8, 7, 2, 6, 1,
        // 3, 4; changing an index in sViewsWithIds needs the matching cast moved.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false marks every field change as irrelevant; with a local field count of 0,
        // none is observed anyway.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
