/*
 * Holds the views of an info card layout for data binding. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then keeps the card, both images
 * and seven of the eleven text views in final fields that callers reach directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * A base class for implementing an InfoCard binding.
 */
public abstract class InfoCardBinding extends ViewDataBinding {
    public final CardView card;
    /**
     * imageOne takes the first image argument and imageTwo the second, whatever their parameter
     * names say.
     */
    public final AppCompatImageView imageOne, imageTwo;
    public final AppCompatTextView textOne, textTwo, textThree, textFour, textFive, textSix, textSeven;

    /**
     * Constructs an InfoCardBinding instance with the specified parameters.
     *
     * @param dim1 A linear layout of the card that is not kept.
     */
    public InfoCardBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, AppCompatImageView imageViewTwo, AppCompatImageView imageView, LinearLayout dim1, AppCompatTextView textViewOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textViewSecond, AppCompatTextView textViewSixth, AppCompatTextView textViewFifth, AppCompatTextView textViewSeventh, AppCompatTextView textViewTwo) {
        // The super call has to come first because Java needs it to run before the final fields
        // are assigned.
        super(bindingComponent, root, localFieldCount);
        this.card = cardView;
        this.imageOne = imageViewTwo;
        this.imageTwo = imageView;
        this.textOne = textViewOne;
        // Here field and parameter names part ways: field textTwo gets the parameter named
        // textFour, the fourth text argument, and textThree through textSeven take the five text
        // arguments after it, in order. The parameters named textTwo and textThree are not kept.
        this.textTwo = textFour;
        this.textThree = textViewSecond;
        this.textFour = textViewSixth;
        this.textFive = textViewFifth;
        this.textSix = textViewSeventh;
        this.textSeven = textViewTwo;
    }


}
