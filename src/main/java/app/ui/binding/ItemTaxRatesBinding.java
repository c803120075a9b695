package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * A custom binding containing four AppCompatTextView objects.
 */
public abstract class ItemTaxRatesBinding extends ViewDataBinding {
    public final AppCompatTextView textOne, textTwo, textThree, textFour;

    /**
     * Creates an instance of ItemTaxRatesBinding.
     *
     * @param localFieldCount The number of observed local fields.
     */
    public ItemTaxRatesBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textViewOne, AppCompatTextView textOne2, AppCompatTextView textThree, AppCompatTextView textFour) {
        super(bindingComponent, root, localFieldCount);

        // All four text views are kept in order; the parameter named textOne2 becomes textTwo.
        this.textOne = textViewOne;
        this.textTwo = textOne2;
        this.textThree = textThree;
        this.textFour = textFour;
    }


}
