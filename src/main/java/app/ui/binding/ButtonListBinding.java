/*
 * Binds an action button above a list with a title, keeping the three views in final fields. It
 * exposes an enabled flag and a PropertyAddressFragment as its variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.ui.callbacks.PropertyAddressFragment;

public abstract class ButtonListBinding extends ViewDataBinding {
    public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton actionButton, RecyclerView itemList, AppCompatTextView titleText){
        super(_bindingComponent, _root, _localFieldCount);
            this.actionButton=actionButton;
			this.itemList=itemList;
			this.titleText=titleText;
    }
    /**
     * Boxed, so this reads null before it is set, not false.
     */
    public Boolean enabled;
    /**
     * The field is named viewModel but typed as a PropertyAddressFragment, matching the setter
     * below.
     */
    public PropertyAddressFragment viewModel;
    public final MaterialButton actionButton;
	public final RecyclerView itemList;
	public final AppCompatTextView titleText;
    public abstract void setViewModel(PropertyAddressFragment viewModel);

    public abstract void setEnabled(Boolean enabled);

}
