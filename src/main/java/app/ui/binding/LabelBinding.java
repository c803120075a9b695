/*
 * Abstract data-binding holder exposing four text views of one layout as final fields, with
 * binding bookkeeping left to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    /**
     * All four arguments share one type, so their order alone decides which view each field points
     * to.
     */
    public LabelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4) {
        super(bindingComponent, root, localFieldCount);
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    public final AppCompatTextView label1;

    public final AppCompatTextView label2;

    public final AppCompatTextView label3;

    public final AppCompatTextView label4;
}
