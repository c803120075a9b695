/*
 * Declares an abstract binding base that holds one SquareImageView, after passing the binding
 * component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.widgets.SquareImageView;

public abstract class BaseSquareImageBinding extends ViewDataBinding {

    @NonNull
    public final SquareImageView imageView;

    public BaseSquareImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SquareImageView imageView

    ) {
        // The superclass is set up first, then the single image view is stored as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
