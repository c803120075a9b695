/*
 * Abstract data binding base whose constructor only forwards its three arguments to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding
{
    public BaseBinding(Object obj, View view, int i) {super(obj, view, i);}
}
