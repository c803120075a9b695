/*
 * Observes a LiveData of string resource ids for the cash payment screen. The value -1 means no
 * message. Any other id is shown as a snackbar on the binding's root view, and two specific ids
 * also move focus to the input they concern.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ConfirmPaymentCashBinding;
import app.util2.AppUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

// Shows validation messages and focuses the related input
public final class ConfirmCashMessageObserver implements Observer {

    public final ConfirmPaymentCashActivity activity;

    public ConfirmCashMessageObserver(ConfirmPaymentCashActivity confirmPaymentCashActivity) {
        this.activity = confirmPaymentCashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmPaymentCashActivity confirmPaymentCashActivity = this.activity;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(confirmPaymentCashActivity, "this$0");
        // -1 is the idle value. A null id passes this test and then fails the not-null check below
        // with a NullPointerException.
        if (num != null && num.intValue() == -1) {
            return;
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        ViewDataBinding viewDataBinding = confirmPaymentCashActivity.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        Intrinsics.checkNotNullExpressionValue(num, "it");
        // The id is resolved through the activity's resources, so it must name a string resource.
        String string = confirmPaymentCashActivity.getString(num.intValue());
        Intrinsics.checkNotNullExpressionValue(string, "getString(it)");
        appUtils.showSnackbar(view, string);
        // The email-or-description message focuses the amount field and the valid-email message
        // focuses the name field. Every other id only shows the snackbar.
        if (num.intValue() != R.string.msg_provide_email_or_description) {
            if (num.intValue() == R.string.msg_valid_email) {
                ConfirmPaymentCashBinding confirmPaymentCashBinding = confirmPaymentCashActivity.binding;
                if (confirmPaymentCashBinding != null) {
                    confirmPaymentCashBinding.nameEditText.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            return;
        }
        ConfirmPaymentCashBinding confirmPaymentCashBinding2 = confirmPaymentCashActivity.binding;
        if (confirmPaymentCashBinding2 != null) {
            confirmPaymentCashBinding2.amountEditText.requestFocus();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
