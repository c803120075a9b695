/*
 * Binds one branch row. setBranch stores the bean and sets bit 1, invalidateAll sets bit 2, and
 * executeBindings rewrites the name, address and phone texts when either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

/**
 * Binding of one branch row (item_branch_details): shows the branch's name, address and phone.
 */
public class BranchItemBindingImpl extends CompanyBranchItemBinding {
    /**
     * invalidateAll in the constructor replaces this with 0x2.
     */
    public long dirtyFlags = -1L;

    public BranchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots with no includes and no id map, so every view must carry a
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private BranchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[8],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[3]);
        // Every slot must hold a view, because a null slot would make setTag throw.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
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
            // Returns true from construction until the first pass, and again after each setBranch
            // until the next pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so the branch can only be set by calling setBranch
        // directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBranch(@Nullable CompanyBranchesBean branch) {
        this.mBranch = branch;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Reading and clearing together under the lock means a setBranch that arrives during
            // the bind sets a fresh bit for another pass.
            dirtyFlags = 0;
        }
        CompanyBranchesBean branch = mBranch;
        // 0x3 covers both bits. A null branch, as after setBranch(null), clears all three texts.
        if ((flags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(nameText, branch == null ? null : branch.name);
            TextViewBindingAdapter.setText(addressText, branch == null ? null : branch.address);
            TextViewBindingAdapter.setText(phoneText, branch == null ? null : branch.phone);
        }
    }
}
