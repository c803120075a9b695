/*
 * Turns change-password validation message ids into a snackbar on the binding's root view and
 * moves focus to a matching input. The value -1 shows nothing. The old-password-blank message
 * focuses confirmPasswordField. The new-password-blank and valid-password messages focus
 * newPasswordField. The confirm-blank and not-match messages focus passwordField. Unlike the
 * tax-rate form, submit state is not changed here.
 */
package app.settings.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ChangePasswordBinding;
import app.util2.AppUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.ChangePasswordActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordFocusObserver implements Observer {
    public final ChangePasswordActivity activity;

    public ChangePasswordFocusObserver(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChangePasswordActivity changePasswordActivity = this.activity;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
        // -1 means there is no message, so the method does nothing for it.
        if (num == null || num.intValue() != -1) {
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = changePasswordActivity.binding;
            if (viewDataBinding != null) {
                View view = viewDataBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                Intrinsics.checkNotNullExpressionValue(num, "message");
                // The Integer is used as a string resource id, so each posted value other than -1
                // must be a valid string id.
                String string = changePasswordActivity.getString(num.intValue());
                Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
                appUtils.showSnackbar(view, string);
                // The id picks which field gets focus; an id that matches none of the three groups
                // below only shows the snackbar.
                if (num.intValue() == R.string.msg_old_blank_password) {
                    ChangePasswordBinding changePasswordBinding = changePasswordActivity.binding;
                    if (changePasswordBinding != null) {
                        changePasswordBinding.confirmPasswordField.requestFocus();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (num.intValue() == R.string.msg_new_blank_password || num.intValue() == R.string.msg_valid_password) {
                    ChangePasswordBinding changePasswordBinding2 = changePasswordActivity.binding;
                    if (changePasswordBinding2 != null) {
                        changePasswordBinding2.newPasswordField.requestFocus();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (num.intValue() == R.string.msg_confirm_new_blank_password || num.intValue() == R.string.msg_password_not_match) {
                    ChangePasswordBinding changePasswordBinding3 = changePasswordActivity.binding;
                    if (changePasswordBinding3 != null) {
                        changePasswordBinding3.passwordField.requestFocus();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
