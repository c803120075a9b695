/*
 * Gives typed access to a status row's icon, divider, container layout and text view. No variables
 * or setters are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * StatusRowBinding - Status row component
 */
public abstract class StatusRowBinding extends ViewDataBinding {

    public final AppCompatImageView statusIcon;

    public final View divider;

    public final LinearLayout rowLayout;

    public final AppCompatTextView statusText;

    /**
     * The header argument is stored as rowLayout; here the divider comes before the layout in the
     * argument list, unlike HeaderRowBinding.
     */
    public StatusRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView statusIcon, View divider, LinearLayout header,
            AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIcon = statusIcon;
        this.divider = divider;
        this.rowLayout = header;
        this.statusText = statusText;
    }
}
