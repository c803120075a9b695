/*
 * Abstract data-binding holder that keeps the LinearLayout container of its layout as a final
 * field, with the root view and binding state held by ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    public ContentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, AppCompatImageView imageView, LinearLayout container, AppCompatTextView textView1, AppCompatTextView textView2) {
        super(bindingComponent, root, localFieldCount);
        // container is final, so it stays fixed once assigned here.
        this.container = container;
    }

    public final LinearLayout container;
}
