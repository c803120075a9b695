/*
 * Abstract data binding for a list row that holds its linear layout and one text view, both stored
 * from the constructor arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding {

    public final LinearLayout rowLayout;

    public final AppCompatTextView rowText;

    public ItemRowBinding(Object obj, View view, int i, LinearLayout linearLayout, AppCompatTextView textView, AppCompatTextView textView2, View view2) {
        super(obj, view, i);
        this.rowLayout = linearLayout;
        this.rowText = textView;
    }
}
