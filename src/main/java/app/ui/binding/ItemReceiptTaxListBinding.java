package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding holding two text labels.
 */
public abstract class ItemReceiptTaxListBinding extends ViewDataBinding {

    /**
     * Both arguments share one type; swapping them compiles but swaps the fields.
     */
    public ItemReceiptTaxListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView label1, AppCompatTextView label2) {
        super(bindingComponent, root, localFieldCount);
        this.label1 = label1;
        this.label2 = label2;
    }

    public final AppCompatTextView label1;

    public final AppCompatTextView label2;
}
