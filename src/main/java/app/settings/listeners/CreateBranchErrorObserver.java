/*
 * Turns error message ids from the new-branch form into feedback on screen. Any value other than
 * -1 sets the view model's busy flag and shows the message text in a snackbar on the binding's
 * root view. It then moves focus to the input that the message refers to. The id is compared
 * against a fixed set of string resources, and each match picks one field from the binding or from
 * its llPropertyAddress sub-layout. Ids outside that set still show the snackbar but leave focus
 * where it is. The activity's binding must be set before a non -1 value arrives, or an
 * uninitialised-property exception is thrown.
 */
package app.settings.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.ui.binding.CreateNewBranchBinding;
import app.util2.AppUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer of Integer values that are string resource ids. The activity supplies the view model,
 * the binding and the resources used to look up the text.
 */
public final class CreateBranchErrorObserver implements Observer {
    public final CreateNewBranchActivity activity;

    @Override
    public final void onChanged(Object obj) {
        CreateNewBranchActivity createNewBranchActivity = this.activity;
        Integer num = (Integer) obj;

        // -1 is the only value that does nothing at all. For example, R.string.msg_city passes
        // this test, its text is shown, and etCity receives focus.
        if (num == null || num.intValue() != -1) {
            // busy (the save button) is set back to true before the message is shown.
            createNewBranchActivity.getViewModel().getBusy().setValue(Boolean.TRUE);
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = createNewBranchActivity.binding;
            if (viewDataBinding != null) {
                View rootView = viewDataBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                Intrinsics.checkNotNullExpressionValue(num, "message");
                // The emitted value is used directly as a string resource id, so getString gives
                // the text that the snackbar displays.
                String string = createNewBranchActivity.getString(num.intValue());
                Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
                appUtils.showSnackbar(rootView, string);
                // Move focus to the field the message refers to
                EditText editText;
                // The branches that assign editText only choose the field, and the single
                // requestFocus after the chain acts on it. Every branch must either assign
                // editText or return, or that call would have nothing to focus.
                if (num.intValue() == R.string.msg_valid_branch_name) {
                    CreateNewBranchBinding createNewBranchBinding = createNewBranchActivity.binding;
                    if (createNewBranchBinding != null) {
                        editText = createNewBranchBinding.etBranchName;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (num.intValue() == R.string.msg_phone_blank || num.intValue() == R.string.msg_valid_phone) {
                    CreateNewBranchBinding createNewBranchBinding2 = createNewBranchActivity.binding;
                    if (createNewBranchBinding2 != null) {
                        editText = createNewBranchBinding2.etPhoneNumber;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (num.intValue() == R.string.msg_valid_alternate_phone || num.intValue() == R.string.msg_alternate_phone_same) {
                    CreateNewBranchBinding createNewBranchBinding3 = createNewBranchActivity.binding;
                    if (createNewBranchBinding3 != null) {
                        editText = createNewBranchBinding3.etAlternatePhoneNumber;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (num.intValue() == R.string.msg_blank_email || num.intValue() == R.string.msg_valid_email) {
                    CreateNewBranchBinding createNewBranchBinding4 = createNewBranchActivity.binding;
                    if (createNewBranchBinding4 != null) {
                        createNewBranchBinding4.etEmailAddress.requestFocus();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (num.intValue() == R.string.msg_street_address) {
                    CreateNewBranchBinding createNewBranchBinding5 = createNewBranchActivity.binding;
                    if (createNewBranchBinding5 != null) {
                        editText = createNewBranchBinding5.llPropertyAddress.etStreet1;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (num.intValue() == R.string.msg_city) {
                    CreateNewBranchBinding createNewBranchBinding6 = createNewBranchActivity.binding;
                    if (createNewBranchBinding6 != null) {
                        editText = createNewBranchBinding6.llPropertyAddress.etCity;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (num.intValue() == R.string.msg_state) {
                    CreateNewBranchBinding createNewBranchBinding7 = createNewBranchActivity.binding;
                    if (createNewBranchBinding7 != null) {
                        editText = createNewBranchBinding7.llPropertyAddress.etState;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (num.intValue() == R.string.msg_country) {
                    CreateNewBranchBinding createNewBranchBinding8 = createNewBranchActivity.binding;
                    if (createNewBranchBinding8 != null) {
                        editText = createNewBranchBinding8.llPropertyAddress.etCountry;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (num.intValue() == R.string.msg_invalid_address) {
                    CreateNewBranchBinding createNewBranchBinding9 = createNewBranchActivity.binding;
                    if (createNewBranchBinding9 != null) {
                        createNewBranchBinding9.llPropertyAddress.actvAddress.requestFocus();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
                editText.requestFocus();
                return;
            }
            // Reached only when the binding is null. It throws and shows no message.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public CreateBranchErrorObserver(CreateNewBranchActivity createNewBranchActivity) {
        this.activity = createNewBranchActivity;
    }
}
