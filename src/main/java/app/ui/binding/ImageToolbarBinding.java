/*
 * Keeps a toolbar's back button, menu button, title text and the Toolbar itself in final fields,
 * with no variables. SwitchSettingsBinding holds one of these as its nested header.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ImageToolbarBinding extends ViewDataBinding {
    public ImageToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton, AppCompatImageView menuButton, AppCompatTextView titleText, Toolbar toolbar){
        super(_bindingComponent, _root, _localFieldCount);
            this.backButton=backButton;
			this.menuButton=menuButton;
			this.titleText=titleText;
			this.toolbar=toolbar;
    }
    public final AppCompatImageView backButton;
	public final AppCompatImageView menuButton;
	public final AppCompatTextView titleText;
	public final Toolbar toolbar;
}
