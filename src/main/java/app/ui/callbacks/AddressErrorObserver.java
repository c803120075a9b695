/*
 * Shows address-form validation errors on the add-address screen. Each observed value is a string
 * resource id, and -1 means there is no error. For any other value, loading is turned off, the
 * message appears as a snackbar on the binding's root view, and known messages move focus to the
 * field they describe. Ids without a matching branch get only the snackbar.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.ui.binding.AddAddressBinding;
import app.util2.AppUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.AddAddressActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer registered by the add-address screen. It reads that activity's view model and binding
 * on every change.
 */
public final class AddressErrorObserver implements Observer {
    /**
     * The screen whose binding, view model and string resources are used. The binding must be
     * initialized before any non -1 value arrives.
     */
    public final AddAddressActivity activity;

    public AddressErrorObserver(AddAddressActivity activity) {
        this.activity = activity;
    }

    /**
     * Only one branch below can match a given id, so at most one field gains focus per message.
     */
    @Override
    public final void onChanged(Object object) {
        AddAddressActivity addAddressActivity = activity;
        Integer num = (Integer) object;
        Intrinsics.checkNotNullParameter(addAddressActivity, "this$0");
        // A null value gets past this test; loading is still switched off, and then the not-null
        // check on the message below throws.
        if (num == null || num.intValue() != -1) {
            // Turns loading off before the message is shown.
            addAddressActivity.getViewModel().getLoading().setValue(Boolean.FALSE);
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = addAddressActivity.binding;
            // An uninitialized binding throws here, before any snackbar is shown.
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Intrinsics.checkNotNullExpressionValue(num, "message");
            // The value is used as a resource id. For example, R.string.msg_city shows that text
            // and then focuses cityField.
            String string = addAddressActivity.getString(num.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
            // The snackbar is shown before focus moves, so it appears even for ids that match no
            // field below.
            appUtils.showSnackbar(root, string);
            // Holds whichever field matched. Its only use is the requestFocus call in the same
            // branch.
            EditText selectedEditText;
            // An invalid-address message focuses the main address field.
            if (num.intValue() == R.string.msg_invalid_address) {
                AddAddressBinding addAddressBinding = addAddressActivity.binding;
                if (addAddressBinding != null) {
                    selectedEditText = addAddressBinding.addressField;
                    selectedEditText.requestFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (num.intValue() == R.string.msg_suit_no) {
                AddAddressBinding addAddressBinding2 = addAddressActivity.binding;
                if (addAddressBinding2 != null) {
                    selectedEditText = addAddressBinding2.suiteField;
                    selectedEditText.requestFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (num.intValue() == R.string.msg_street_address) {
                AddAddressBinding addAddressBinding3 = addAddressActivity.binding;
                if (addAddressBinding3 != null) {
                    selectedEditText = addAddressBinding3.streetField;
                    selectedEditText.requestFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (num.intValue() == R.string.msg_street2_address) {
                AddAddressBinding addAddressBinding4 = addAddressActivity.binding;
                if (addAddressBinding4 != null) {
                    selectedEditText = addAddressBinding4.street2Field;
                    selectedEditText.requestFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (num.intValue() == R.string.msg_city) {
                AddAddressBinding addAddressBinding5 = addAddressActivity.binding;
                if (addAddressBinding5 != null) {
                    selectedEditText = addAddressBinding5.cityField;
                    selectedEditText.requestFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (num.intValue() == R.string.msg_state) {
                AddAddressBinding addAddressBinding6 = addAddressActivity.binding;
                if (addAddressBinding6 != null) {
                    selectedEditText = addAddressBinding6.stateField;
                    selectedEditText.requestFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (num.intValue() == R.string.msg_country) {
                AddAddressBinding addAddressBinding7 = addAddressActivity.binding;
                if (addAddressBinding7 != null) {
                    selectedEditText = addAddressBinding7.countryField;
                    selectedEditText.requestFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (num.intValue() == R.string.msg_zipcode_blank) {
                AddAddressBinding addAddressBinding8 = addAddressActivity.binding;
                if (addAddressBinding8 != null) {
                    selectedEditText = addAddressBinding8.zipField;
                    selectedEditText.requestFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
