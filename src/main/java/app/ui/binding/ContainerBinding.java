package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.branch.BranchProvider;

/**
 * Binding for a single container with a BranchProvider.
 */
public abstract class ContainerBinding extends ViewDataBinding {

    /**
     * Stays null until setContainerViewModel stores a provider.
     */
    public BranchProvider containerViewModel;

    public final LinearLayout llRoot;

    public ContainerBinding(Object _bindingComponent, View _root,
                            int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = container;
    }

    public abstract void setContainerViewModel(BranchProvider containerViewModel);
}
