/*
 * Turns message values from the forgot-password view model into snackbars on the activity's root
 * view. A value of -1 means there is nothing to show; any other value is used as a string resource
 * id.
 */
package app.apple.signin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.login.ui.ForgotPasswordActivity;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordMessageObserver implements Observer {
    public final ForgotPasswordActivity activity;

    @Override // Observer
    public final void onChanged(Object value) {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        Integer message = (Integer) value;
        Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
        // The -1 check must come first: it is the only value that skips both the boolData update
        // and the resource lookup.
        if (message == null || message.intValue() != -1) {
            forgotPasswordActivity.getViewModel().getBoolData().setValue(Boolean.TRUE);
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = forgotPasswordActivity.binding;
            if (viewDataBinding == null) {
                // Binding is assigned by the activity; reaching this before it is set throws
                // instead of returning.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            Intrinsics.checkNotNullExpressionValue(message, "message");
            String string = forgotPasswordActivity.getString(message.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
            appUtils.showSnackbar(view, string);
        }
    }

    public ForgotPasswordMessageObserver(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }
}
