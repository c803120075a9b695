/*
 * Binds a layout made of a container, an icon image and a Lottie loader view. The public
 * constructor maps the root's views into an array by id, and the private one passes them to the
 * superclass. One dirty flag records whether a rebind is pending, and executeBindings only clears
 * it because the layout has no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import field.service.schedule.management.software.R;

public class IconLoaderBinding extends LottieConstraintBinding {

    /**
     * Gives each view id its slot in the bindings array; slot 0 holds the container.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.ivIcon, 1);
        VIEW_ID_TO_INDEX.put(R.id.ivLoader, 2);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets the flag to 1.
     */
    public long dirtyFlags = -1L;


    public IconLoaderBinding(DataBindingComponent dataBindingComponent, View root) {
        // The 3 sizes the array for slots 0 to 2.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private IconLoaderBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[2], (ConstraintLayout) bindings[0]);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 makes hasPendingBindings return true until executeBindings resets the
            // flag to 0.
            dirtyFlags = 1;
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
