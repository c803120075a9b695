/*
 * Gives typed access to a summary row's icon and its label and value text views. No variables or
 * setters are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * SummaryRowBinding - Summary row with label and value
 */
public abstract class SummaryRowBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    /**
     * The rowLayout argument has no field here, so the row container is reached from the root
     * view.
     */
    public SummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconImage, LinearLayout rowLayout, AppCompatTextView labelText,
            AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
