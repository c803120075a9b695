package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * This is a base class for implementing an overlay binding.
 */
public abstract class OverlayBinding extends ViewDataBinding {

    /**
     * Constructs an instance of the OverlayBinding class. The views are not kept.
     *
     * @param imageViewOne The first AppCompatImageView instance.
     * @param imageOne     The second AppCompatImageView instance.
     * @param textView     The first AppCompatTextView instance.
     * @param textViewOne  The second AppCompatTextView instance.
     * @param title        The third AppCompatTextView instance.
     */
    public OverlayBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageViewOne, AppCompatImageView imageOne, AppCompatTextView textView, AppCompatTextView textViewOne, AppCompatTextView title) {
        // Only the superclass is set up. None of the five views is kept in a field, so callers
        // must look them up from the root.
        super(bindingComponent, root, localFieldCount);

    }


}
