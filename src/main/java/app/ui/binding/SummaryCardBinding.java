/*
 * Abstract data binding base for a summary card layout. Its constructor passes only the binding
 * component, the root and the local field count up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBinding extends ViewDataBinding {

    public SummaryCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon,
                              LinearLayout container, AppCompatTextView title, AppCompatTextView subtitle,
                              AppCompatTextView value) {
        super(bindingComponent, root, localFieldCount);
    }
}
