package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.AddPropertyActivity;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a validation message for the address form and focuses the field it names.
 */
public final class PropertyAddressErrorObserver implements Observer
{
    public final AddPropertyActivity activity;

    public PropertyAddressErrorObserver(AddPropertyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object)
    {
        AddPropertyActivity activity1 = this.activity;
        Integer message = (Integer)object;

        Intrinsics.checkNotNullParameter(activity1, "this$0");
        // -1 means no error and is skipped; a null value is let through and fails at the null
        // check below.
        if (message == null || message != -1)
        {
            // The observed Integer is a string resource id: it becomes the snackbar text and
            // selects which field gets focus.
            activity1.getViewModel().getEnabled().setValue(true);
            AppUtils appUtils = AppUtils.INSTANCE;
            View view = activity1.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            Intrinsics.checkNotNullExpressionValue(message, "message");
            String string = activity1.getString(message.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
            appUtils.showSnackbar(view, string);
            // Ids that match none of the branches still show the snackbar but move no focus.
            if (message.intValue() == R.string.msg_invalid_address)
            {
                activity1.binding.formBinding.actvAddress.requestFocus();
            }
            else if (message.intValue() == R.string.msg_suit_no)
            {
                activity1.binding.formBinding.etSuitNo.requestFocus();
            }
            else if (message.intValue() == R.string.msg_street_address)
            {
                activity1.binding.formBinding.etStreet1.requestFocus();
            }

            else if (message.intValue() == R.string.msg_street2_address)
            {
                activity1.binding.formBinding.etStreet2.requestFocus();
            }

            else if (message.intValue() == R.string.msg_city)
            {
                activity1.binding.formBinding.etCity.requestFocus();
            }
            else if (message.intValue() == R.string.msg_state)
            {
                activity1.binding.formBinding.etState.requestFocus();
            }
            else if (message.intValue() == R.string.msg_country)
            {
                activity1.binding.formBinding.etCountry.requestFocus();
            }
            else if (message.intValue() == R.string.msg_zipcode_blank)
            {
                activity1.binding.formBinding.etZipcode.requestFocus();
            }
        }
    }
}
