/*
 * Binds the form for creating a sub-service: a NumericEditText for the amount, name and
 * description inputs, an image view, and nested network-state and toolbar bindings. The
 * constructor forwards binding component, root and field count to ViewDataBinding and stores each
 * view. The view model, loading flag and activity sit in m-prefixed fields whose abstract setters
 * a subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CreateSubServiceBinding extends ViewDataBinding {

    public final field.service.schedule.management.software.widgets.NumericEditText amountInput;
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    public final androidx.appcompat.widget.AppCompatEditText descriptionInput;
    public final androidx.appcompat.widget.AppCompatImageView serviceImage;
    public final app.ui.binding.NetworkConnectionBinding viewNetworkElevation;
    public final app.ui.binding.ToolbarElevationBinding toolbarInclude;
    public app.subservice.viewmodel.CreateSubServiceViewModel mViewModel;
    public Boolean mIsLoading;
    public field.service.schedule.management.software.services.ui.CreateSubServiceActivity mActivity;

    /**
     * Arguments run amount, description, name, unlike the field order above; each is stored by
     * name, so callers must follow this argument order rather than the field order.
     */
    public CreateSubServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , field.service.schedule.management.software.widgets.NumericEditText amountInput
        , androidx.appcompat.widget.AppCompatEditText descriptionInput
        , androidx.appcompat.widget.AppCompatEditText nameInput
        , androidx.appcompat.widget.AppCompatImageView serviceImage
        , app.ui.binding.NetworkConnectionBinding viewNetworkElevation
        , app.ui.binding.ToolbarElevationBinding toolbarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.serviceImage = serviceImage;
        this.viewNetworkElevation = viewNetworkElevation;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setViewModel(app.subservice.viewmodel.CreateSubServiceViewModel viewModel);

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setActivity(field.service.schedule.management.software.services.ui.CreateSubServiceActivity activity);
}
