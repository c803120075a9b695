/*
 * Reacts to validation messages posted as string resource ids for the branch-head assignment form.
 * It shows the message text in a snackbar on the screen's root view, then moves focus to the input
 * field that the message concerns. A value of -1 means there is nothing to report, so nothing
 * happens. Ids that match none of the checked resources still get the snackbar but leave focus
 * unchanged. The activity's binding must be initialised before any value arrives, or a Kotlin
 * uninitialised-property exception is thrown.
 */
package app.settings.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity;

import app.ui.binding.AssignBranchHeadBinding;
import app.util2.AppUtils;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AssignBranchHeadErrorObserver implements Observer {

    public final AssignBranchHeadActivity activity;

    public AssignBranchHeadErrorObserver(AssignBranchHeadActivity assignBranchHeadActivity) {
        this.activity = assignBranchHeadActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EditText editText;
        AssignBranchHeadActivity assignBranchHeadActivity = this.activity;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(assignBranchHeadActivity, "this$0");
        // -1 acts as the no-error value; any other id, e.g. msg_blank_email, goes on to the
        // snackbar and focus steps.
        if (num == null || num.intValue() != -1) {
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding binding = assignBranchHeadActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Intrinsics.checkNotNullExpressionValue(num, "message");
            // The integer is used as a string resource id, so every posted value other than -1
            // must name a real string resource.
            String string = assignBranchHeadActivity.getString(num.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
            appUtils.showSnackbar(root, string);
            // Each branch picks the field to focus. The email branch focuses directly and returns,
            // while the other branches fall through to the shared requestFocus call at the end.
            if (num.intValue() == R.string.msg_valid_name) {
                AssignBranchHeadBinding assignBinding = assignBranchHeadActivity.binding;
                if (assignBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editText = assignBinding.addressField;
            } else if (num.intValue() == R.string.msg_blank_email || num.intValue() == R.string.msg_valid_email) {
                AssignBranchHeadBinding assignBinding = assignBranchHeadActivity.binding;
                if (assignBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                assignBinding.emailField.requestFocus();
                return;
            } else if (num.intValue() == R.string.msg_phone_blank || num.intValue() == R.string.msg_valid_phone) {
                AssignBranchHeadBinding assignBinding = assignBranchHeadActivity.binding;
                if (assignBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editText = assignBinding.phoneField;
            } else if (num.intValue() == R.string.msg_address_blank) {
                AssignBranchHeadBinding assignBinding = assignBranchHeadActivity.binding;
                if (assignBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editText = assignBinding.nameField;
            } else {
                // Unrecognised ids skip the focus step; the snackbar has already been shown by
                // this point.
                return;
            }
            editText.requestFocus();
        }
    }
}
