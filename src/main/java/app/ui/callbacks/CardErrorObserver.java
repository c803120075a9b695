/*
 * Reports card-payment validation errors. Each observed value is a string resource id, with -1
 * meaning no error. Any other id is shown as a snackbar on the screen's root view, then focus
 * moves to the card form input the message concerns. Unlike the address form observer, this one
 * does not touch the loading flag.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.ui.binding.ConfirmPaymentCardBinding;
import app.util2.AppUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer registered by the card payment screen; it reads that activity's binding and strings on
 * every change.
 */
public final class CardErrorObserver implements Observer {
    /**
     * The payment screen whose binding must be initialized before a non -1 value is emitted.
     */
    public final ConfirmPaymentCardActivity activity;

    public CardErrorObserver(ConfirmPaymentCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        ConfirmPaymentCardActivity activity = this.activity;
        Integer num = (Integer) object;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        
        // A null value enters this block but is rejected by the not-null check on the message
        // below, after the binding check has run.
        if (num == null || num.intValue() != -1) {
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = activity.binding;
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            Intrinsics.checkNotNullExpressionValue(num, "it");
            // The Integer is unboxed to pass it as a resource id, so the text shown is that
            // resource's string.
            String string = activity.getString(num);
            Intrinsics.checkNotNullExpressionValue(string, "getString(it)");
            appUtils.showSnackbar(view, string);
            
            // num is unboxed for each comparison against an int constant, so values are compared,
            // not references. The four card-number messages all focus etCardNumber.
            if (num == R.string.msg_cardnumber_empty || num == R.string.msg_cardnumber_limit || num == R.string.msg_cardnumber_error || num == R.string.msg_carddetail_error) {
                ConfirmPaymentCardBinding confirmPaymentCardBinding = activity.binding;
                if (confirmPaymentCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = confirmPaymentCardBinding.etCardNumber;
                editText.requestFocus();
                // Each matching branch returns at once, so only one input is focused even though
                // the checks are written as separate ifs.
                return;
            }
            // Both expiry messages focus expiryInput.
            if (num == R.string.msg_epirydate_empty || num == R.string.msg_cardepirydate_error) {
                ConfirmPaymentCardBinding confirmPaymentCardBinding2 = activity.binding;
                if (confirmPaymentCardBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText2 = confirmPaymentCardBinding2.expiryInput;
                editText2.requestFocus();
                return;
            }
            // Both CVC messages focus cvcInput.
            if (num == R.string.msg_cvcnumber_empty || num == R.string.msg_cvcnumber_error) {
                ConfirmPaymentCardBinding confirmPaymentCardBinding3 = activity.binding;
                if (confirmPaymentCardBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText3 = confirmPaymentCardBinding3.cvcInput;
                editText3.requestFocus();
                return;
            }
            // The cardholder-name message focuses nameInput.
            if (num == R.string.msg_enter_cardholdername) {
                ConfirmPaymentCardBinding confirmPaymentCardBinding4 = activity.binding;
                if (confirmPaymentCardBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText4 = confirmPaymentCardBinding4.nameInput;
                editText4.requestFocus();
                return;
            }
            // The email-or-description message focuses descriptionInput rather than the email
            // field.
            if (num == R.string.msg_provide_email_or_description) {
                ConfirmPaymentCardBinding confirmPaymentCardBinding5 = activity.binding;
                if (confirmPaymentCardBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText5 = confirmPaymentCardBinding5.descriptionInput;
                editText5.requestFocus();
                return;
            }
            // Only the invalid-email message focuses emailInput. Unmatched ids get the snackbar
            // alone and leave focus unchanged.
            if (num == R.string.msg_enter_valid_email) {
                ConfirmPaymentCardBinding confirmPaymentCardBinding6 = activity.binding;
                if (confirmPaymentCardBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText6 = confirmPaymentCardBinding6.emailInput;
                editText6.requestFocus();
            }
        }
    }
}
