/*
 * Abstract data binding that holds four text views for showing values, named first to fourth after
 * the order they arrive in.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatsBinding extends ViewDataBinding {

    public final AppCompatTextView firstValueText;

    public final AppCompatTextView secondValueText;

    public final AppCompatTextView thirdValueText;

    public final AppCompatTextView fourthValueText;

    /**
     * Constructor arguments textView to textView4 map in order onto firstValueText to
     * fourthValueText.
     */
    public ItemStatsBinding(Object obj, View view, int i, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4) {
        super(obj, view, i);
        this.firstValueText = textView;
        this.secondValueText = textView2;
        this.thirdValueText = textView3;
        this.fourthValueText = textView4;
    }
}
