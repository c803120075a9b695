package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The IconLabel binding class.
 * <p>
 * This class extends ViewDataBinding and holds an icon and a label view
 * of the layout file.
 * </p>
 */
public abstract class IconLabelBinding extends ViewDataBinding {
    /**
     * The icon is the image parameter and the label is the text parameter.
     */
    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    /**
     * IconLabelBinding constructor.
     *
     * @param localFieldCount the number of local fields in the binding.
     */
    public IconLabelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatTextView textView) {
        // Both views are stored directly; this binding has no variables or setters.
        super(bindingComponent, root, localFieldCount);
        this.icon = imageView;
        this.label = textView;
    }
}
