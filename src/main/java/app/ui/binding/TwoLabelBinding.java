package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Both labels are ignored. Only the root view is kept, through the base class.
 */
public abstract class TwoLabelBinding extends ViewDataBinding {

    public TwoLabelBinding(Object _bindingComponent, View _root,
                           int _localFieldCount, AppCompatTextView labelOne,
                           AppCompatTextView labelTwo) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
