package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * A data binding class that represents a layout
 * with six text fields.
 */
public abstract class SixTextBinding extends ViewDataBinding {
    /**
     * The first text field in the layout.
     */
    public final AppCompatTextView text1;

    /**
     * The second text field in the layout.
     */
    public final AppCompatTextView text2;

    /**
     * The third text field in the layout.
     */
    public final AppCompatTextView text3;

    /**
     * The fourth text field in the layout.
     */
    public final AppCompatTextView text4;

    /**
     * The fifth text field in the layout.
     */
    public final AppCompatTextView text5;

    /**
     * The sixth text field in the layout.
     */
    public final AppCompatTextView text6;

    /**
     * The six text views are stored in parameter order, so text1 through text6 map directly to the
     * arguments. There are no bound variables, so nothing here triggers a rebind.
     */
    public SixTextBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount, AppCompatTextView text1,
            AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }
}
