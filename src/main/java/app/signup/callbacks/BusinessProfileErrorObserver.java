/*
 * Reacts to validation messages from the business profile form. Each emitted value is a string
 * resource ID. It is shown as a snackbar on the activity's root view and then used to move focus
 * to the input it concerns. The value -1 means no error and is ignored. Focus is chosen by a chain
 * of ID comparisons that stops at the first match, so an ID with no matching branch only produces
 * the snackbar. The activity's binding must be set before any other value arrives, or each access
 * throws.
 */
package app.signup.callbacks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.BusinessProfileUpdateBinding;
import app.util2.AppUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.BusinessProfileUpdateActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

// On BusinessProfileUpdate activity
public final class BusinessProfileErrorObserver implements Observer {
    /**
     * Activity whose binding, string resources and inputs every emission reads; assigned once in
     * the constructor.
     */
    public final BusinessProfileUpdateActivity activity;

    public BusinessProfileErrorObserver(BusinessProfileUpdateActivity businessProfileUpdateActivity) {
        this.activity = businessProfileUpdateActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BusinessProfileUpdateActivity businessProfileUpdateActivity = this.activity;
        // The value is cast without a type check, so emitting anything other than an Integer
        // throws ClassCastException.
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(businessProfileUpdateActivity, "this$0");
        // -1 is the cleared state and skips everything, while any other ID continues. A null value
        // also enters this branch but is rejected by the not-null check on the message below,
        // which throws.
        if (num == null || num.intValue() != -1) {
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = businessProfileUpdateActivity.binding;
            // Reading binding before the activity assigns it throws
            // UninitializedPropertyAccessException naming the property, rather than failing later
            // on a null view.
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            Intrinsics.checkNotNullExpressionValue(num, "message");
            // An ID that is not a string resource makes getString throw
            // Resources.NotFoundException before any snackbar or focus change happens.
            String string = businessProfileUpdateActivity.getString(num.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
            // The snackbar comes before the focus lookup, so every accepted message is displayed
            // even when none of the branches below matches it.
            appUtils.showSnackbar(view, string);
            // Both name messages send focus to the single nameInput.
            if (num.intValue() == R.string.msg_individual_name || num.intValue() == R.string.msg_valid_organization_name) {
                BusinessProfileUpdateBinding businessProfileUpdateBinding = businessProfileUpdateActivity.binding;
                if (businessProfileUpdateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each branch returns after requesting focus, so later comparisons are skipped;
                // only the last, email, branch reaches the end of the method instead.
                businessProfileUpdateBinding.nameInput.requestFocus();
                return;
            }
            if (num.intValue() == R.string.msg_street_address) {
                BusinessProfileUpdateBinding businessProfileUpdateBinding2 = businessProfileUpdateActivity.binding;
                if (businessProfileUpdateBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The address parts are reached through the nested progressLayout binding rather
                // than the top-level binding.
                businessProfileUpdateBinding2.progressLayout.etStreet1.requestFocus();
                return;
            }
            if (num.intValue() == R.string.msg_city) {
                BusinessProfileUpdateBinding businessProfileUpdateBinding3 = businessProfileUpdateActivity.binding;
                if (businessProfileUpdateBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                businessProfileUpdateBinding3.progressLayout.etCity.requestFocus();
                return;
            }
            if (num.intValue() == R.string.msg_state) {
                BusinessProfileUpdateBinding businessProfileUpdateBinding4 = businessProfileUpdateActivity.binding;
                if (businessProfileUpdateBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                businessProfileUpdateBinding4.progressLayout.etState.requestFocus();
                return;
            }
            if (num.intValue() == R.string.msg_country) {
                BusinessProfileUpdateBinding businessProfileUpdateBinding5 = businessProfileUpdateActivity.binding;
                if (businessProfileUpdateBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                businessProfileUpdateBinding5.progressLayout.etCountry.requestFocus();
                return;
            }
            if (num.intValue() == R.string.msg_invalid_address) {
                BusinessProfileUpdateBinding businessProfileUpdateBinding6 = businessProfileUpdateActivity.binding;
                if (businessProfileUpdateBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An address that fails as a whole focuses the autocomplete address field rather
                // than one of its parts.
                businessProfileUpdateBinding6.progressLayout.actvAddress.requestFocus();
                return;
            }
            if (num.intValue() == R.string.msg_valid_phone) {
                BusinessProfileUpdateBinding businessProfileUpdateBinding7 = businessProfileUpdateActivity.binding;
                if (businessProfileUpdateBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                businessProfileUpdateBinding7.zipInput.requestFocus();
                return;
            }
            if (num.intValue() == R.string.msg_valid_alternate_phone || num.intValue() == R.string.msg_alternate_phone_same) {
                BusinessProfileUpdateBinding businessProfileUpdateBinding8 = businessProfileUpdateActivity.binding;
                if (businessProfileUpdateBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                businessProfileUpdateBinding8.phoneInput.requestFocus();
                return;
            }
            if (num.intValue() == R.string.msg_valid_website) {
                BusinessProfileUpdateBinding businessProfileUpdateBinding9 = businessProfileUpdateActivity.binding;
                if (businessProfileUpdateBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                businessProfileUpdateBinding9.addressInput.requestFocus();
                return;
            }
            if (num.intValue() == R.string.msg_blank_email || num.intValue() == R.string.msg_valid_email) {
                BusinessProfileUpdateBinding businessProfileUpdateBinding10 = businessProfileUpdateActivity.binding;
                if (businessProfileUpdateBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A blank email and a malformed email both move focus to emailInput.
                businessProfileUpdateBinding10.emailInput.requestFocus();
            }
        }
    }
}
