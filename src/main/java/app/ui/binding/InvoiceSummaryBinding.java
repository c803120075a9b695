/*
 * Abstract data binding base that holds eight view references for an invoice summary layout. A
 * subclass passes the views in through the constructor, and the base keeps them as public final
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("java:S100")
public abstract class InvoiceSummaryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView amount;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatTextView value;
    @NonNull
    public final AppCompatTextView note;
    @NonNull
    public final AppCompatTextView footer;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Passes the binding component, the root and the number of observed local fields up to
     * ViewDataBinding, then stores the given views in the fields.
     */
    public InvoiceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle,
                                 AppCompatTextView date, AppCompatTextView label, AppCompatTextView amount,
                                 AppCompatTextView value, AppCompatTextView note, AppCompatTextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = label;
        this.label = amount;
        this.value = value;
        this.note = note;
        this.footer = footer;
    }

}
