package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * This class is an abstract subclass of ViewDataBinding.
 * It contains four {@link AppCompatTextView} objects and a {@link View} object
 * called {@link #divider}.
 */
public abstract class TextDividerBinding extends ViewDataBinding {
    public final AppCompatTextView textOne, textTwo, textThree, textFour;
    public final View divider;

    /**
     * Creates a new instance of the TextDividerBinding class.
     *
     * @param localFieldCount The number of observed local fields.
     */
    public TextDividerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour, View dimension) {
        // All five views are kept in the order given; the plain View parameter named dimension
        // becomes the divider.
        super(bindingComponent, root, localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.divider = dimension;
    }


}
