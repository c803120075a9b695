package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Every view argument is ignored and there are no variables. Its views can be reached only through
 * the root.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

    public ItemDetailBinding(Object _bindingComponent, View _root,
                             int _localFieldCount, AppCompatImageView imgTrash,
                             AppCompatImageView imgEdit, AppCompatTextView txtTitle,
                             AppCompatTextView txtSubtitle, AppCompatTextView txtQuantity,
                             AppCompatTextView txtPrice,
                             AppCompatTextView txtTotal) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
