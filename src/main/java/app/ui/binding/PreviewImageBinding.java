/*
 * Wraps a preview layout of a frame holding one square image, handing the image to the base
 * binding and keeping the frame as flContainer. The layout has no variables, so invalidateAll only
 * schedules a pass and executeBindings only clears the flags; the image has to be set on the view
 * by the caller.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.widgets.SquareImageView;
import androidx.databinding.DataBindingComponent;

public class PreviewImageBinding extends BaseSquareImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image is the one view at a fixed slot; slot 0, the frame, comes from its binding
        // tag.
        sViewsWithIds.put(R.id.ivPreview, 1);
    }

    public final FrameLayout flContainer;

    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1;

    public PreviewImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PreviewImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SquareImageView) bindings[1]
        );
        this.flContainer = (FrameLayout) bindings[0];
        // Clears the binding tag used to find the frame.
        this.flContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing under the lock is all a pass does, which ends the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
