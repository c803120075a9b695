package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.widgets.SquareImageView;
import androidx.databinding.DataBindingComponent;

/**
 * Only the container is tagged; the SquareImageView is looked up by id in slot 1.
 */
public class PreviewImageBinding extends BaseSquareImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivPreview, 1);
    }

    public final FrameLayout flContainer;

    public long dirtyFlags = -1;

    public PreviewImageBinding(DataBindingComponent bindingComponent, View root) {

        final Object[] bindings = ViewDataBinding.q(bindingComponent, root, 2, null, sViewsWithIds);
        super(bindingComponent, root, 0
                , (SquareImageView) bindings[1]
        );
        this.flContainer = (FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public void n() {
        synchronized (this) {
            // Bit 0x1 is a placeholder pending pass; f() only clears it again.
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
