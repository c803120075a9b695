/*
 * Base binding that exposes two icons and six text views arranged as a grid for a concrete
 * subclass; the constructor stores them by argument position.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextGridBinding extends ViewDataBinding {

    // basic views.

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textOne;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTwo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textThree;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFour;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFive;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSix;

    /**
     * Callers must pass the two icons first and then text1 to text6, since each fills the field in
     * the same position.
     */
    public TextGridBinding( Object viewComponent, View root, int screen, AppCompatImageView first,
            AppCompatImageView second, AppCompatTextView text1, AppCompatTextView text2,
            AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5,
            AppCompatTextView text6 ) {
        // The int goes to ViewDataBinding as its count of observable local fields.
        super( viewComponent, root, screen );
        this.iconOne = first;
        this.iconTwo = second;
        this.textOne = text1;
        this.textTwo = text2;
        this.textThree = text3;
        this.textFour = text4;
        this.textFive = text5;
        this.textSix = text6;
    }
}
