/*
 * Abstract data binding for an action row: an icon, a containing linear layout, a title and a
 * subtitle, each taken from the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {

    public final AppCompatImageView actionIcon;

    public final LinearLayout actionLayout;

    public final AppCompatTextView actionTitle;

    public final AppCompatTextView actionSubtitle;

    /**
     * Receives views already looked up in the layout. The object, the root view and the count pass
     * straight to ViewDataBinding.
     */
    public ItemActionBinding(Object obj, View view, int i, AppCompatImageView imageView, AppCompatImageView imageView2, LinearLayout linearLayout, AppCompatTextView textView, AppCompatTextView textView2) {
        super(obj, view, i);
        this.actionIcon = imageView2;
        this.actionLayout = linearLayout;
        this.actionTitle = textView;
        this.actionSubtitle = textView2;
    }
}
