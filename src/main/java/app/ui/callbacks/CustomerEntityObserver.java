/*
 * Reacts to a customer record arriving for the payment confirmation screen. It copies the customer
 * and its email into the screen's view model. It then passes the profile image and company name,
 * along with the placeholder text view and the profile image view, to AppUtils.setProfileImage.
 * The activity's binding must be set before the first value arrives, or the observer throws an
 * uninitialized-property exception.
 */
package app.ui.callbacks;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import app.util2.AppUtils;
import app.ui.binding.ConfirmPaymentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerEntityObserver implements Observer {
    /**
     * Screen whose view model and binding this observer writes to; it is set once in the
     * constructor.
     */
    public final ConfirmPaymentCheckActivity activity;

    @Override
    public final void onChanged(Object obj) {
        String companyName = null;
        ConfirmPaymentCheckActivity confirmPaymentCheckActivity = this.activity;
        CustomerEntity customerEntity2 = (CustomerEntity) obj;
        Intrinsics.checkNotNullParameter(confirmPaymentCheckActivity, "this$0");
        // The customer live data is written first because the image and company name below are
        // read back from it, not from the incoming object. The email read on the next line expects
        // a non-null customer.
        confirmPaymentCheckActivity.getViewModel().getCustomerLiveData().setValue(customerEntity2);
        confirmPaymentCheckActivity.getViewModel().getEmailLiveData().setValue(customerEntity2.email);
        AppUtils appUtils = AppUtils.INSTANCE;
        ConfirmPaymentBinding confirmPaymentBinding = confirmPaymentCheckActivity.binding;
        // A null binding means the layout has not been bound yet; the Kotlin helper throws, so the
        // throw null after it is never reached.
        if (confirmPaymentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = confirmPaymentBinding.tvPlaceHolder;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvPlaceHolder");
        ConfirmPaymentBinding confirmPaymentBinding2 = confirmPaymentCheckActivity.binding;
        if (confirmPaymentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView appCompatImageView = confirmPaymentBinding2.ivProfile;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivProfile");
        CustomerEntity customerEntity3 = (CustomerEntity) confirmPaymentCheckActivity.getViewModel().getCustomerLiveData().getValue();
        // Both the image path and the company name stay null when the live data holds no customer;
        // setProfileImage receives them as they are.
        String str = customerEntity3 == null ? null : customerEntity3.profileImage;
        CustomerEntity customerEntity4 = (CustomerEntity) confirmPaymentCheckActivity.getViewModel().getCustomerLiveData().getValue();
        CustomerEntity customerEntity5 = (CustomerEntity) confirmPaymentCheckActivity.getViewModel().getCustomerLiveData().getValue();
        if (customerEntity5 != null) {
            companyName = customerEntity5.companyName;
        }
        appUtils.setProfileImage(confirmPaymentCheckActivity, appCompatTextView, appCompatImageView, str, companyName);
    }

    public CustomerEntityObserver(ConfirmPaymentCheckActivity confirmPaymentCheckActivity) {
        this.activity = confirmPaymentCheckActivity;
    }
}
