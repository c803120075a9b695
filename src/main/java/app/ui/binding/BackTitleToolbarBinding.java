package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a toolbar with back and menu images and a title. Other bindings use it as an
 * included layout.
 */
public abstract class BackTitleToolbarBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final AppCompatImageView menuButton;

    public final AppCompatTextView titleText;

    public final Toolbar toolbar;

    /**
     * Each view argument is stored in the field of the same name.
     */
    public BackTitleToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, AppCompatImageView menuButton,
            AppCompatTextView titleText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
