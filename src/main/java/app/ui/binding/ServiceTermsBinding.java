/*
 * Binds a terms editing screen: one text input plus nested network and toolbar bindings. Its
 * TermsViewModel and ServiceTermsActivity variables are set by a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.TermsViewModel;
import field.service.schedule.management.software.settings.ui.ServiceTermsActivity;

public abstract class ServiceTermsBinding extends ViewDataBinding {
    public ServiceTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText nameInput, NetworkConnectionBinding toolbarLayout, BackTitleToolbarBinding emptyState){
        super(_bindingComponent, _root, _localFieldCount);
            this.nameInput=nameInput;
			this.toolbarLayout=toolbarLayout;
			this.emptyState=emptyState;
    }
    /**
     * Both variables are public and null until assigned.
     */
    public TermsViewModel viewModel;
    public ServiceTermsActivity activity;
    public final AppCompatEditText nameInput;
	public final NetworkConnectionBinding toolbarLayout;
	public final BackTitleToolbarBinding emptyState;
    public abstract void setViewModel(TermsViewModel viewModel);

    public abstract void setActivity(ServiceTermsActivity activity);

}
