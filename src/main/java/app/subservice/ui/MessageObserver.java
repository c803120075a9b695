/*
 * Shows validation and status messages for the sub-service form. The view model emits a string
 * resource id, or -1 for no message. For a real id, it shows the text in a snackbar on the root
 * view and moves focus to the matching input: name, description or amount. Other ids only show the
 * snackbar.
 */
package app.subservice.ui;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity;

import app.ui.binding.CreateSubServiceBinding;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MessageObserver implements Observer {
    public final CreateSubServiceActivity activity;

    public MessageObserver(CreateSubServiceActivity createSubServiceActivity) {
        this.activity = createSubServiceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CreateSubServiceActivity createSubServiceActivity = this.activity;
        Integer num = (Integer) obj;
        CreateSubServiceActivity.Companion companion = CreateSubServiceActivity.Companion;
        Intrinsics.checkNotNullParameter(createSubServiceActivity, "this$0");
        // -1 means no message, and nothing happens. A null value is not caught here and fails at
        // the non-null check below.
        if (num != null && num.intValue() == -1) {
            return;
        }
        // The loading flag is set to true before the snackbar appears.
        createSubServiceActivity.getViewModel().getLoadingLiveData().setValue(Boolean.TRUE);
        AppUtils appUtils = AppUtils.INSTANCE;
        CreateSubServiceBinding createSubServiceBinding = createSubServiceActivity.binding;
        if (createSubServiceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = createSubServiceBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        Intrinsics.checkNotNullExpressionValue(num, "message");
        // The emitted integer is used as a string resource id, so it must be a valid R.string id,
        // or getString throws.
        String string = createSubServiceActivity.getString(num.intValue());
        Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
        appUtils.showSnackbar(view, string);
        EditText editText = null;
        if (num.intValue() == R.string.msg_sub_service_name) {
            CreateSubServiceBinding createSubServiceBinding2 = createSubServiceActivity.binding;
            if (createSubServiceBinding2 != null) {
                editText = createSubServiceBinding2.nameInput;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (num.intValue() == R.string.msg_category_discription) {
            CreateSubServiceBinding createSubServiceBinding3 = createSubServiceActivity.binding;
            if (createSubServiceBinding3 != null) {
                editText = createSubServiceBinding3.descriptionInput;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (num.intValue() == R.string.msg_amount || num.intValue() == R.string.msg_amount_invalid) {
            CreateSubServiceBinding createSubServiceBinding4 = createSubServiceActivity.binding;
            if (createSubServiceBinding4 != null) {
                editText = createSubServiceBinding4.amountInput;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Messages with no matching field leave editText null, and focus stays where it was.
        if (editText == null) {
            return;
        }
        editText.requestFocus();
    }
}
