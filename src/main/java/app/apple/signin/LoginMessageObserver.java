/*
 * Shows login validation and status messages from the view model as snackbars and moves focus to
 * the field a message is about. A value of -1 means no message; any other value is a string
 * resource id.
 */
package app.apple.signin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.login.ui.LoginActivity;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;
import app.ui.binding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LoginMessageObserver implements Observer {
    public final LoginActivity activity;

    @Override // Observer
    public final void onChanged(Object value) {
        LoginActivity loginActivity = this.activity;
        Integer message = (Integer) value;
        LoginActivity.Companion companion = LoginActivity.Companion;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (message == null || message.intValue() != -1) {
            // Only values other than -1 reach this point, so the toggle update and the snackbar
            // always happen together.
            loginActivity.getViewModel().getToggle().setValue(Boolean.TRUE);
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = loginActivity.binding;
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            Intrinsics.checkNotNullExpressionValue(message, "message");
            String string = loginActivity.getString(message.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
            appUtils.showSnackbar(view, string);
            // Focus follows the message: blank or invalid email moves the cursor to the email
            // field, blank password to the password field, and any other message leaves focus
            // where it is.
            if (message.intValue() == R.string.msg_blank_email || message.intValue() == R.string.msg_valid_email) {
                LoginBinding loginBinding = loginActivity.binding;
                // The binding is read again for each branch; if it has not been set yet, the
                // access throws rather than skipping the focus change.
                if (loginBinding != null) {
                    loginBinding.emailField.requestFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (message.intValue() == R.string.msg_blank_password) {
                LoginBinding loginBinding2 = loginActivity.binding;
                if (loginBinding2 != null) {
                    loginBinding2.passwordField.requestFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    public LoginMessageObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
