/*
 * Declares an abstract binding base for a list row that holds nine views: two icons, a container
 * and six text views. The constructor passes the binding component, root and field count to
 * ViewDataBinding and then stores the views. It has no variables or setters, so the code that
 * holds the binding fills in the row's content.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseListItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView extraText;

    /**
     * Arguments bind by position, and most of them are AppCompatTextView, so the caller's order
     * must match this signature exactly or text will land in the wrong view.
     */
    public BaseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatImageView arrowIcon
            , android.widget.LinearLayout container, androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , androidx.appcompat.widget.AppCompatTextView detailText
            , androidx.appcompat.widget.AppCompatTextView valueText
            , androidx.appcompat.widget.AppCompatTextView countText
            , androidx.appcompat.widget.AppCompatTextView statusText
            , androidx.appcompat.widget.AppCompatTextView extraText

    ) {
        // The superclass is initialised first, as Java requires, before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.arrowIcon = arrowIcon;
        this.container = container;
        this.titleText = titleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.countText = countText;
        this.statusText = statusText;
        this.extraText = extraText;
    }
}
