/*
 * Abstract data binding for a header item that holds an icon view and a label text view, both
 * passed in ready-made and stored unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView labelText;

    public ItemHeaderBinding(Object obj, View view, int i, AppCompatImageView imageView, AppCompatTextView textView) {
        super(obj, view, i);
        this.iconView = imageView;
        this.labelText = textView;
    }
}
