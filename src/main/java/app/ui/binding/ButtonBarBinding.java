/*
 * Abstract data-binding holder that exposes a button, an icon and a label of one layout as final
 * fields, with root-view and rebinding bookkeeping left to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    /**
     * Each view is stored as passed, so a null argument leaves that final field null for the
     * binding's lifetime.
     */
    public ButtonBarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton, AppCompatImageView icon, AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.icon = icon;
        this.label = label;
    }

    public final AppCompatButton primaryButton;

    public final AppCompatImageView icon;

    public final AppCompatTextView label;
}
