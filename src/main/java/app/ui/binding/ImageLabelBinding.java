package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * This class provides an abstraction for implementing an image and label binding for ViewModel architecture.
 */
public abstract class ImageLabelBinding extends ViewDataBinding {
    public final AppCompatImageView imageOne, imageTwo;
    public final AppCompatTextView label;

    /**
     * Constructs an instance of the ImageLabelBinding class.
     *
     * @param localFieldCount The number of local fields in the binding.
     */
    public ImageLabelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageViewTwo, AppCompatImageView imageView, LinearLayout linear, AppCompatTextView textView) {
        // The LinearLayout parameter is not stored.
        super(bindingComponent, root, localFieldCount);

        // The order is swapped: imageOne holds imageViewTwo and imageTwo holds imageView.
        this.imageOne = imageViewTwo;
        this.imageTwo = imageView;
        this.label = textView;
    }


}
