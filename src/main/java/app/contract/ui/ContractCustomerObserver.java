/*
 * Observes the customer chosen for the contract billing screen. It writes the customer into the
 * view model's customer LiveData, reads it back, and passes its profile image and name to
 * AppUtils.setProfileImage along with the screen's subtotal text view and image view. The observer
 * is raw, so each posted value arrives as an Object and is cast to CustomerEntity.
 */
package app.contract.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.contract.ui.ContractBillingActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;

import app.ui.binding.ActivityContractBillingBinding;
import app.util2.AppUtils;

/**
 * Stores the chosen customer and loads its profile image, or a name placeholder.
 */
public final class ContractCustomerObserver implements Observer {
    /**
     * The screen whose view model holds the customer and whose binding supplies the two views.
     */
    public final ContractBillingActivity activity;


    public ContractCustomerObserver(ContractBillingActivity contractBillingActivity) {
        this.activity = contractBillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ContractBillingActivity contractBillingActivity = this.activity;
        // A value of another type fails this cast with a ClassCastException; null passes the cast
        // and is stored as the customer.
        CustomerEntity customerEntity = (CustomerEntity) obj;
        // Stored first, so the reads below return this same customer, or null.
        contractBillingActivity.getViewModel().getCustomer().setValue(customerEntity);
        AppUtils appUtils = AppUtils.INSTANCE;
        ActivityContractBillingBinding contractBillingBinding = contractBillingActivity.binding;
        // The subtotal text view and the image view are the two targets handed to setProfileImage.
        AppCompatTextView appCompatTextView = contractBillingBinding.subtotalText;
        ActivityContractBillingBinding contractBillingBinding2 = contractBillingActivity.binding;
        AppCompatImageView appCompatImageView = contractBillingBinding2.imageView;
        String str = null;
        CustomerEntity customerEntity1 = (CustomerEntity) contractBillingActivity.getViewModel().getCustomer().getValue();
        // A null customer passes null image and name into setProfileImage.
        String str2 = customerEntity1 == null ? null : customerEntity1.profileImage;
        CustomerEntity customerEntity2 = (CustomerEntity) contractBillingActivity.getViewModel().getCustomer().getValue();
        CustomerEntity customerEntity3 = (CustomerEntity) contractBillingActivity.getViewModel().getCustomer().getValue();
        if (customerEntity3 != null) {
            str = customerEntity3.name;
        }
        appUtils.setProfileImage(contractBillingActivity, appCompatTextView, appCompatImageView, str2, str);
    }
}
