package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * A custom binding containing four AppCompatTextView objects.
 */
public abstract class TextGridBinding2 extends ViewDataBinding {
    public final AppCompatTextView textOne, textTwo, textThree, textFour;

    /**
     * Creates an instance of TextGridBinding2.
     *
     * @param localFieldCount The number of observed local fields.
     */
    public TextGridBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textViewOne, AppCompatTextView textOne2, AppCompatTextView textThree, AppCompatTextView textFour) {
        super(bindingComponent, root, localFieldCount);

        // All four text views are kept in order; the parameter named textOne2 becomes textTwo.
        this.textOne = textViewOne;
        this.textTwo = textOne2;
        this.textThree = textThree;
        this.textFour = textFour;
    }


}
