/*
 * Holds a layout's single AppCompatTextView, stored after the shared arguments go to
 * ViewDataBinding; no layout variables are declared.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView textView;

    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
