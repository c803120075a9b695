package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for four texts. They are stored by position, first to fourth.
 */
public abstract class ItemServiceTaxBinding extends ViewDataBinding {

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    /**
     * All four arguments have the same type, so passing them in the wrong order compiles but fills
     * the wrong fields.
     */
    public ItemServiceTaxBinding(Object _bindingComponent, View _root,
                            int _localFieldCount, AppCompatTextView firstText,
                            AppCompatTextView secondText,
                            AppCompatTextView thirdText,
                            AppCompatTextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
