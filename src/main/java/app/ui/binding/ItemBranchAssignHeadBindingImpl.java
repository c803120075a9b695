package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemBranchAssignHeadBindingImpl extends ItemBranchAssignHeadBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // No includes, so the first argument to mapBindings is null; eight slots cover ids 0 to 7.
        sViewsWithIds.put(R.id.llMain, 4);
        sViewsWithIds.put(R.id.llDetail, 5);
        sViewsWithIds.put(R.id.tvBranchCode, 6);
        sViewsWithIds.put(R.id.llAssignHead, 7);
    }
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemBranchAssignHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemBranchAssignHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are tagged views with no id; 0, 1, 2 and 3 have their tags cleared below.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        this.cardView.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.addressText.setTag(null);
        this.nameText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setBranch(CompanyBranchesBean Branch) {
        this.mBranch = Branch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String BranchEmailText = null;
        java.lang.String BranchEmail = null;
        java.lang.String BranchBranchName = null;
        CompanyBranchesBean Branch = this.mBranch;
        boolean BranchEmailVALUEnull = false;
        java.lang.String BranchId = null;
        // Mask 0x3 is branch or rebind all; a null branch leaves name, email and id null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Branch != null) {
                    // read Branch.branchName
                    BranchBranchName = Branch.name;
                    // read Branch.branchEmail
                    BranchEmail = Branch.email;
                    // read Branch.id
                    BranchId = Branch.branchCode;
                }


                // read Branch.branchEmail == null
                BranchEmailVALUEnull = (BranchEmail) == (null);
            // The 0x4/0x8 bits only record which branch was taken; nothing later reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(BranchEmailVALUEnull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Branch.branchEmail == null ? @string/lbl_no_email : Branch.branchEmail
                BranchEmailText = ((BranchEmailVALUEnull) ? (this.addressText.getResources().getString(R.string.lbl_no_email)) : (BranchEmail));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView2 shows the branch code as text.
            TextViewBindingAdapter.setText(this.mboundView2, BranchId);
            TextViewBindingAdapter.setText(this.addressText, BranchEmailText);
            TextViewBindingAdapter.setText(this.nameText, BranchBranchName);
        }
    }
    // dirty flags: 0x1 branch, 0x2 rebind all, 0x4 email present, 0x8 email missing
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
