/*
 * Handles validation message ids for the add-tax-rate form. Any value other than -1 turns submit
 * back on, shows the string resource as a snackbar on the binding's root view, and moves focus to
 * the field the message is about. The activity's binding must already be set when a message
 * arrives, or an uninitialized-property exception is thrown.
 */
package app.settings.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.AddTaxRatesBinding;
import app.util2.AppUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes an Integer LiveData whose values are string resource ids or the marker -1.
 */
public final class AddTaxRatesObserver implements Observer {
    public final AddTaxRatesActivity activity;

    public AddTaxRatesObserver(AddTaxRatesActivity addTaxRatesActivity) {
        this.activity = addTaxRatesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AddTaxRatesActivity addTaxRatesActivity = this.activity;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(addTaxRatesActivity, "this$0");
        // The value -1 means there is no message, so the whole body is skipped and submit stays as
        // it was; any other id, for example R.string.msg_tax_rate, passes this check.
        if (num == null || num.intValue() != -1) {
            // Submit is turned back on before the message is shown, so the user can correct the
            // field and send again.
            addTaxRatesActivity.getViewModel().getSubmitEnabled().setValue(Boolean.TRUE);
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = addTaxRatesActivity.binding;
            if (viewDataBinding != null) {
                View view = viewDataBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                Intrinsics.checkNotNullExpressionValue(num, "message");
                // The Integer is used directly as a string resource id, so each value posted other
                // than -1 must name an existing string.
                String string = addTaxRatesActivity.getString(num.intValue());
                Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
                appUtils.showSnackbar(view, string);
                // A name error focuses the name field, and rate or invalid-tax errors focus the
                // rate field; any other id only shows the snackbar.
                if (num.intValue() == R.string.msg_tax_name) {
                    AddTaxRatesBinding addTaxRatesBinding = addTaxRatesActivity.binding;
                    if (addTaxRatesBinding != null) {
                        addTaxRatesBinding.nameEditText.requestFocus();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (num.intValue() == R.string.msg_tax_rate || num.intValue() == R.string.msg_invalid_tax) {
                    AddTaxRatesBinding addTaxRatesBinding2 = addTaxRatesActivity.binding;
                    if (addTaxRatesBinding2 != null) {
                        addTaxRatesBinding2.rateEditText.requestFocus();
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
