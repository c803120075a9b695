/*
 * Wraps a five-view row whose views are all found by their binding tags rather than by id, passes
 * four of them to the superclass and keeps the root. Its dirty flag is the only state: the
 * constructor's invalidateAll sets it to 1, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_request_team_member (a team member row of a request): the profile image, its
 * frame, the initials placeholder and the name. No variables, so nothing is bound here.
 */
public class ItemRequestTeamMemberBindingImpl extends SummaryRowBinding {

    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ItemRequestTeamMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The id map is null and the size is 5, so slots 0 to 4 are filled only from tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemRequestTeamMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        ((View) bindings[2]).setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag ends the pending state, and no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
