package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the screen that creates a sub-service.
 */
public abstract class CreateSubServiceBinding extends ViewDataBinding {

    public final field.service.schedule.management.software.widgets.NumericEditText priceInput;
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    public final androidx.appcompat.widget.AppCompatEditText descriptionInput;
    public final androidx.appcompat.widget.AppCompatImageView micIcon;
    public final app.ui.binding.NetworkConnectionBinding networkConnection;
    public final app.ui.binding.ToolbarElevationBinding toolbarElevation;
    public app.subservice.viewmodel.CreateSubServiceViewModel mViewModel;
    /**
     * Boxed Boolean, so null is possible until setIsLoading is called.
     */
    public Boolean mIsLoading;
    public field.service.schedule.management.software.services.ui.CreateSubServiceActivity mActivity;

    /**
     * Each argument is stored in the field of the same name. The order must match the subclass's
     * call.
     */
    public CreateSubServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , field.service.schedule.management.software.widgets.NumericEditText priceInput
        , androidx.appcompat.widget.AppCompatEditText nameInput
        , androidx.appcompat.widget.AppCompatEditText descriptionInput
        , androidx.appcompat.widget.AppCompatImageView micIcon
        , app.ui.binding.NetworkConnectionBinding networkConnection
        , app.ui.binding.ToolbarElevationBinding toolbarElevation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceInput = priceInput;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.micIcon = micIcon;
        this.networkConnection = networkConnection;
        this.toolbarElevation = toolbarElevation;
    }

    public abstract void setViewModel(app.subservice.viewmodel.CreateSubServiceViewModel viewModel);

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setActivity(field.service.schedule.management.software.services.ui.CreateSubServiceActivity activity);
}
