/*
 * Shows a validation message for the payment confirmation form and moves the cursor to the field
 * the message concerns. The emitted Integer is a string resource id, and -1 means there is nothing
 * to show. Each message first appears in a snackbar anchored to the binding's root view. The id is
 * then matched against a fixed set of field messages, and the matching EditText requests focus;
 * any other id gets only the snackbar.
 */
package app.ui.callbacks;

import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.ui.binding.ConfirmPaymentBinding;
import app.util2.AppUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMessageObserver implements Observer {

    public final ConfirmPaymentCheckActivity activity;

    public PaymentMessageObserver(ConfirmPaymentCheckActivity confirmPaymentCheckActivity) {
        this.activity = confirmPaymentCheckActivity;
    }

    @Override
    public final void onChanged(Object object) {
        final ConfirmPaymentCheckActivity activity = this.activity;
        final Integer num = (Integer) object;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A value of -1 suppresses both the snackbar and the focus change.
        if (num == null || num.intValue() != -1) {
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = activity.binding;
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(num, "it");
            // The emitted value is used directly as the resource id, so it must name an existing
            // string, or getString throws Resources.NotFoundException.
            appUtils.showSnackbar(viewDataBinding.getRoot(), activity.getString(num.intValue()));
            // Move focus to the field the message refers to
            EditText editText;
            // The branch-name message focuses etAmount (the branch-name check reads the amount);
            // "email or description" focuses etDescription.
            if (num.intValue() == R.string.msg_enter_cheque_number
                    || num.intValue() == R.string.msg_enter_check_number) {
                // Both the cheque and the check wording map to the same cheque-number field.
                ConfirmPaymentBinding confirmPaymentBinding = activity.binding;
                if (confirmPaymentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editText = confirmPaymentBinding.etChequeNumber;
            } else if (num.intValue() == R.string.msg_enter_bank_name) {
                ConfirmPaymentBinding confirmPaymentBinding2 = activity.binding;
                if (confirmPaymentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editText = confirmPaymentBinding2.etBankName;
            } else if (num.intValue() == R.string.msg_enter_branch_name) {
                ConfirmPaymentBinding confirmPaymentBinding3 = activity.binding;
                if (confirmPaymentBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editText = confirmPaymentBinding3.etAmount;
            } else if (num.intValue() == R.string.msg_provide_email_or_description) {
                ConfirmPaymentBinding confirmPaymentBinding4 = activity.binding;
                if (confirmPaymentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editText = confirmPaymentBinding4.etDescription;
            } else {
                // Ids outside the handled set return here, after the snackbar, leaving focus where
                // it was.
                if (num.intValue() != R.string.msg_valid_email) {
                    return;
                }
                ConfirmPaymentBinding confirmPaymentBinding5 = activity.binding;
                if (confirmPaymentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The valid-email message focuses the email field.
                editText = confirmPaymentBinding5.etEmail;
            }
            // requestFocus runs once, on whichever field the matched id selected; every branch
            // that reaches this point has assigned editText.
            editText.requestFocus();
        }
    }
}
