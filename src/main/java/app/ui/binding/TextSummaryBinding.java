/*
 * Base binding for a summary block of four text views (label, value, subtotal and total), with no
 * bound variables or setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextSummaryBinding extends ViewDataBinding {

    public final AppCompatTextView tvLabel;
    public final AppCompatTextView tvValue;
    public final AppCompatTextView tvSubtotal;
    public final AppCompatTextView tvTotal;

    /**
     * All four text views share one type, so their order here decides which field each view is
     * stored in; the View argument comes last.
     */
    public TextSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvLabel
        , AppCompatTextView tvValue
        , AppCompatTextView tvSubtotal
        , AppCompatTextView tvTotal
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvSubtotal = tvSubtotal;
        this.tvTotal = tvTotal;
    }
}
