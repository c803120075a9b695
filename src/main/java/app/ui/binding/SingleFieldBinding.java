/*
 * Declares one layout variable, an ImageSourceListener held in mViewModel, and keeps no view
 * references; the constructor only forwards its arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleFieldBinding extends ViewDataBinding {

    public app.common.ImageSourceListener mViewModel;

    public SingleFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(app.common.ImageSourceListener viewModel);
}
