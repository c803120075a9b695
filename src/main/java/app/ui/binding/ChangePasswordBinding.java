/*
 * Holds the views and bound variables of the password-change form for a concrete binding subclass.
 * The constructor stores the submit button, three password fields, two included layout bindings
 * and a title in final fields. The abstract setters supply the activity, a staff view model and an
 * error code, each mirrored by a public @Bindable field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.AdminStaffViewModel;
import field.service.schedule.management.software.settings.ui.ChangePasswordActivity;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText passwordField;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText newPasswordField;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText confirmPasswordField;
    /**
     * Included network-connection layout binding, held under the name toolbar; the
     * toolbar-elevation include is held as contentLayout.
     */
    @NonNull
    public final NetworkConnectionBinding toolbar;
    @NonNull
    public final ToolbarElevationBinding contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @Bindable
    public ChangePasswordActivity activity;
    @Bindable
    public AdminStaffViewModel viewModel;
    /**
     * Boxed Integer, so it stays null until setErrorCode is given a value.
     */
    @Bindable
    public Integer errorCode;

    public ChangePasswordBinding( Object component, View rootView, int activty,
            androidx.appcompat.widget.AppCompatButton submit, androidx.appcompat.widget.AppCompatEditText password,
            androidx.appcompat.widget.AppCompatEditText newpassword,
            androidx.appcompat.widget.AppCompatEditText confirmPassword, NetworkConnectionBinding toolbarLayout,
            ToolbarElevationBinding contentViews, androidx.appcompat.widget.AppCompatTextView title ) {
        // The int goes to ViewDataBinding as its count of observable local fields.
        super( component, rootView, activty );
        // Each argument lands in the field of the same position: toolbarLayout becomes toolbar and
        // contentViews becomes contentLayout.
        this.submitButton = submit;
        this.passwordField = password;
        this.newPasswordField = newpassword;
        this.confirmPasswordField = confirmPassword;
        this.toolbar = toolbarLayout;
        this.contentLayout = contentViews;
        this.titleText = title;
    }

    public abstract void setActivity( ChangePasswordActivity item );

    public abstract void setViewModel( AdminStaffViewModel item );

    public abstract void setErrorCode( Integer item );
}
