/*
 * Abstract data-binding holder for a header layout with one icon, a container and two labels, each
 * kept as a final field assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    /**
     * label1 and label2 share a type, so their argument order decides which text view each field
     * points to.
     */
    public HeaderBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, LinearLayout container, AppCompatTextView label1, AppCompatTextView label2) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label1 = label1;
        this.label2 = label2;
    }

    public final AppCompatImageView icon;

    public final LinearLayout container;

    public final AppCompatTextView label1;

    public final AppCompatTextView label2;
}
