/*
 * Binds a message dialog layout: four views are mapped, the image, the message text and the OK
 * button go to the superclass, and no data or listeners are bound. invalidateAll sets the flags to
 * 1 and requests a rebind, and executeBindings only clears them, so hasPendingBindings is true
 * only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class MessageDialogBinding extends ButtonImageTextBinding {
    public final LinearLayout rootLayout;
    /**
     * Places ivImage, tvMsg and btnOk in slots 1 to 3; slot 0 is the tagged root layout, which
     * makes four slots in all.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    public MessageDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, viewsWithIds));
    }

    private MessageDialogBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The superclass takes button, image and text, which are slots 3, 1 and 2.
        super(dataBindingComponent, root, 0,
                (AppCompatButton) bindings[3],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivImage, 1);
        viewsWithIds.put(R.id.tvMsg, 2);
        viewsWithIds.put(R.id.btnOk, 3);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass consists only of clearing the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since hasPendingBindings only compares the flags with
            // zero.
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
