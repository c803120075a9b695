package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Row binding with four text labels and a divider. Every constructor argument is kept under the
 * same name.
 */
public abstract class FourLabelBinding extends ViewDataBinding {

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    public final View divider;

    /**
     * The labels must be passed in the order one to four, because the fields are assigned by
     * position.
     */
    public FourLabelBinding(Object _bindingComponent, View _root,
                            int _localFieldCount, AppCompatTextView labelOne,
                            AppCompatTextView labelTwo,
                            AppCompatTextView labelThree,
                            AppCompatTextView labelFour, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.divider = divider;
    }
}
