/*
 * Binds the password reset screen: a plain Button, a network-state include and an elevated toolbar
 * include, with the AuthStateViewModel and ForgotPasswordActivity as layout variables. The
 * constructor gives ViewDataBinding its shared arguments and stores the three views; both setters
 * are abstract, so a subclass decides how mViewModel and mActivity are filled.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    public final android.widget.Button resetButton;
    public final app.ui.binding.NetworkConnectionBinding networkConnection;
    public final app.ui.binding.ToolbarElevationBinding toolbarElevation;
    public i.a.a.a.a.u.viewmodel.AuthStateViewModel mViewModel;
    public field.service.schedule.management.software.login.ui.ForgotPasswordActivity mActivity;

    public ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button resetButton
        , app.ui.binding.NetworkConnectionBinding networkConnection
        , app.ui.binding.ToolbarElevationBinding toolbarElevation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetButton = resetButton;
        this.networkConnection = networkConnection;
        this.toolbarElevation = toolbarElevation;
    }

    public abstract void setViewModel(i.a.a.a.a.u.viewmodel.AuthStateViewModel viewModel);

    public abstract void setActivity(field.service.schedule.management.software.login.ui.ForgotPasswordActivity activity);
}
