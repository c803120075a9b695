package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.listeners.BillingFragment.BillingCallback;
import app.settings.viewmodel.BillingViewModel;

/**
 * Binding for a billing list item that includes a profile toolbar binding.
 */
public abstract class FragmentBillingBinding extends ViewDataBinding {

    public final ToolbarBinding headerInclude;

    public BillingCallback mItem;

    public BillingViewModel mViewModel;

    public FragmentBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding headerInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
    }

    /**
     * The item has the type BillingCallback and is stored in mItem.
     */
    public abstract void setItem(BillingCallback item);

    public abstract void setViewModel(
            BillingViewModel viewModel);
}
