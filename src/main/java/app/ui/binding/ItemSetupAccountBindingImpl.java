package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import field.service.schedule.management.software.R;

/**
 * A customer card layout without expressions. Guidelines, spacer views, the image, the card and
 * the texts are all found by id.
 */
public class ItemSetupAccountBindingImpl extends CustomerCardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout llRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLineStart, 1);
        sViewsWithIds.put(R.id.guideLineBegin, 2);
        sViewsWithIds.put(R.id.viewTop, 3);
        sViewsWithIds.put(R.id.ivCustomer, 4);
        sViewsWithIds.put(R.id.cvCustomer, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.viewBottom, 8);
    }

    public ItemSetupAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ItemSetupAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in superclass parameter order, not slot order: the card in slot 5
        // comes first and the top view in slot 3 comes last.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[5], (Guideline) bindings[2], (Guideline) bindings[1], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (View) bindings[8], (View) bindings[3]);
        this.mDirtyFlags = -1;
        this.llRoot = (ConstraintLayout) bindings[0];
        this.llRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // Binding only clears the flag, because there is nothing to apply.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since it only shows that a bind is pending.
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
