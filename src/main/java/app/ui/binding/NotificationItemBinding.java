/*
 * Binds a notification card layout that declares no variables. It maps five views from the tree
 * and passes all of them, root included, to CardLayoutBinding. Unlike the other row bindings it
 * keeps no root field of its own: the CardView in slot 0 goes to the superclass, and the
 * constructor reaches it through the inherited card field to clear its tag. Registration on the
 * root and the call to invalidateAll follow, after which mDirtyFlags drives hasPendingBindings and
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class NotificationItemBinding extends CardLayoutBinding {

    /**
     * Slots 1 to 4 are used by IDs, and slot 0 is left for the root, which is why mapBindings is
     * given an array size of 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 1);
        sViewsWithIds.put(R.id.ivNotification, 2);
        sViewsWithIds.put(R.id.tvNotificationDes, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
    }

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CardView in slot 0 is passed first, followed by the icon (slot 2), the main
        // LinearLayout (slot 1), the description (slot 3) and the time (slot 4).
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // card is the inherited field filled from slot 0; its tag is cleared before root is tagged
        // with this binding.
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag and then requesting a rebind schedules one pass, and that pass
                // is what resets the flag.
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
        // Always false, because no observable field is registered, so nothing here can ask for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
