/*
 * Declares an abstract binding base whose constructor passes the binding component, root view and
 * local field count to ViewDataBinding and keeps no view references.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEmptyBinding extends ViewDataBinding {


    public BaseEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatImageView actionIcon
            , androidx.appcompat.widget.AppCompatTextView messageText

    ) {
        // Only the binding component, root and field count are forwarded to the superclass.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
