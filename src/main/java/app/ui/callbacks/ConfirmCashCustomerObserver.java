/*
 * Lifecycle observer for the cash payment screen that takes each loaded customer and stores it and
 * its email in the view model's LiveData. It then fills the profile area from the stored customer:
 * the placeholder text view and the image view from the screen's binding, together with the
 * customer's photo and name, are passed to AppUtils.setProfileImage.
 */
package app.ui.callbacks;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.ConfirmPaymentCashBinding;
import app.util2.AppUtils;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

// Observes customer data changes
public final class ConfirmCashCustomerObserver implements Observer {

    public final ConfirmPaymentCashActivity activity;

    public ConfirmCashCustomerObserver(ConfirmPaymentCashActivity confirmPaymentCashActivity) {
        this.activity = confirmPaymentCashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmPaymentCashActivity confirmPaymentCashActivity = this.activity;
        CustomerEntity customerEntity = (CustomerEntity) obj;
        Intrinsics.checkNotNullParameter(confirmPaymentCashActivity, "this$0");
        // The emitted customer must be non-null, because its email is read directly on the next
        // line.
        confirmPaymentCashActivity.getViewModel().getCustomerLiveData().setValue(customerEntity);
        confirmPaymentCashActivity.getViewModel().getEmailLiveData().setValue(customerEntity.email);
        AppUtils appUtils = AppUtils.INSTANCE;
        // The binding is a late-initialised property. Reading it before the screen has set it
        // throws UninitializedPropertyAccessException instead of yielding null.
        ConfirmPaymentCashBinding confirmPaymentCashBinding = confirmPaymentCashActivity.binding;
        if (confirmPaymentCashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = confirmPaymentCashBinding.tvPlaceHolder;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvPlaceHolder");
        ConfirmPaymentCashBinding confirmPaymentCashBinding2 = confirmPaymentCashActivity.binding;
        if (confirmPaymentCashBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView appCompatImageView = confirmPaymentCashBinding2.ivProfile;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivProfile");
        // Photo and name are read back from the LiveData that was just written. setValue stores
        // the value at once, so they match the emitted customer, and a missing customer yields
        // null for both.
        CustomerEntity value = confirmPaymentCashActivity.getViewModel().getCustomerLiveData().getValue();
        String str = null;
        String photo = value == null ? null : value.profileImage;
        CustomerEntity value2 = confirmPaymentCashActivity.getViewModel().getCustomerLiveData().getValue();
        CustomerEntity value3 = confirmPaymentCashActivity.getViewModel().getCustomerLiveData().getValue();
        if (value3 != null) {
            str = value3.name;
        }
        // A null photo or label is passed through unchanged. Showing the placeholder text instead
        // of the image is left to setProfileImage.
        appUtils.setProfileImage(confirmPaymentCashActivity, appCompatTextView, appCompatImageView, photo, str);
    }
}
