/*
 * Binding for a layout with two images and four text views. It declares no fields or variables.
 * Its constructor just hands the binding component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour){
        super(_bindingComponent, _root, _localFieldCount);
    }
}
