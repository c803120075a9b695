/*
 * Reacts to the customer-with-properties record on the customer transaction screen. It stores the
 * customer in the view model and refreshes the profile image area. It resets the date range when
 * the binding's count is zero. It then picks the view model's current property from the customer's
 * non-billing properties. Finally it shows or hides the add button based on the user's role, job
 * authorities and the customer's inactive flag. The property and button steps read the incoming
 * object rather than the view model, and every binding access throws if the binding is not yet
 * set.
 */
package app.ui.callbacks;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;
import com.velrevo.model.UserProfileResponseAuthorities;

import app.customer.viewmodel.CustomerTransactionViewModel;
import app.data.customer.result.CustomerWithProperties;
import app.ui.binding.CustomerTransactionBinding;
import app.util2.AppUtils;
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity;
import field.service.schedule.management.software.database.models.PropertyWithTaxBean;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CustomerTransactionObserver implements Observer {
    public final CustomerTranctionActivity activity;

    @Override
    public final void onChanged(Object obj) {
        boolean isInactive;
        List<PropertyWithTaxBean> list;
        PropertyWithTaxBean propertyWithTaxBean;
        boolean isSingle;
        boolean hasJobAuthority;
        boolean customerInactive;
        CustomerWithProperties customerWithProperties = (CustomerWithProperties) obj;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // A null incoming object clears the selected customer instead of failing.
        this.activity.getViewModel().getSelectedCustomerLiveData().setValue(customerWithProperties == null ? null : customerWithProperties.customerBean);
        AppUtils appUtils = AppUtils.INSTANCE;
        CustomerTransactionBinding customerTransactionBinding = this.activity.binding;
        if (customerTransactionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = customerTransactionBinding.totalText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvPlaceHolder");
        CustomerTransactionBinding customerTransactionBinding2 = this.activity.binding;
        if (customerTransactionBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView appCompatImageView = customerTransactionBinding2.refreshButton;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivProfile");
        // Image and company name are read back from the live data just written, so they belong to
        // the incoming customer or are null.
        CustomerEntity customerEntity = (CustomerEntity) this.activity.getViewModel().getSelectedCustomerLiveData().getValue();
        String str = customerEntity == null ? null : customerEntity.profileImage;
        CustomerEntity customerEntity2 = (CustomerEntity) this.activity.getViewModel().getSelectedCustomerLiveData().getValue();
        CustomerEntity customerEntity3 = (CustomerEntity) this.activity.getViewModel().getSelectedCustomerLiveData().getValue();
        appUtils.setProfileImage(this.activity, appCompatTextView, appCompatImageView, str, customerEntity3 == null ? null : customerEntity3.companyName);
        CustomerTransactionBinding customerTransactionBinding3 = this.activity.binding;
        if (customerTransactionBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null mCount counts as 0 and triggers updateDateRange(3). The -1 that
        // DatePickerListener sets after a manual date pick skips this reset, so a chosen range
        // survives new customer data.
        Integer num = customerTransactionBinding3.mCount;
        if ((num == null ? Integer.valueOf(0) : num).intValue() == 0) {
            this.activity.updateDateRange(3);
        }
        // Keeps only properties whose isBillingAddress is exactly FALSE. A null bean or a null flag
        // drops the entry, so an empty result is possible even when properties exist.
        List<PropertyWithTaxBean> properties = customerWithProperties == null ? null : customerWithProperties.properties;
        if (properties == null) {
            list = null;
        } else {
            ArrayList<PropertyWithTaxBean> arrayList = new ArrayList<>();
            for (PropertyWithTaxBean propertyWithTaxBean2 : properties) {
                CustomerPropertyEntity customerPropertyEntity = propertyWithTaxBean2 == null ? null : propertyWithTaxBean2.propertyBean;
                if (Intrinsics.areEqual(customerPropertyEntity != null ? customerPropertyEntity.isBillingAddress : null, Boolean.FALSE)) {
                    arrayList.add(propertyWithTaxBean2);
                }
            }
            list = arrayList;
        }
        if (list != null) {
            // Takes the first non-billing property flagged isDefaultAddress TRUE; stays null if none
            // matches or the list is null.
            Iterator<PropertyWithTaxBean> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    PropertyWithTaxBean propertyWithTaxBean3 = it.next();
                    CustomerPropertyEntity customerPropertyEntity2 = propertyWithTaxBean3 == null ? null : propertyWithTaxBean3.propertyBean;
                    if (Intrinsics.areEqual(customerPropertyEntity2 != null ? customerPropertyEntity2.isDefaultAddress : null, Boolean.TRUE)) {
                        propertyWithTaxBean = propertyWithTaxBean3;
                        break;
                    }
                } else {
                    propertyWithTaxBean = null;
                    break;
                }
            }
        } else {
            propertyWithTaxBean = null;
        }
        // Example: a single non-billing property is used even when it is not flagged as default.
        // With two non-billing properties and neither flagged as default, property becomes null.
        if (list != null && list.size() == 1) {
            isSingle = true;
        } else {
            isSingle = false;
        }
        if (isSingle) {
            PropertyWithTaxBean propertyWithTaxBean4 = (PropertyWithTaxBean) CollectionsKt.first(list);
            // A null single entry leaves the previously stored property in place.
            if (propertyWithTaxBean4 != null) {
                this.activity.getViewModel().property = propertyWithTaxBean4;
            }
        } else {
            CustomerTransactionViewModel viewModel = this.activity.getViewModel();
            if (propertyWithTaxBean != null) {
                viewModel.property = propertyWithTaxBean;
            } else {
                viewModel.property = null;
            }
        }
        User user = this.activity.getViewModel().user;
        // The role comparison ignores case, so STAFF_ADMIN also matches. A null user or role is
        // not treated as a staff admin and falls through to the general rule at the end.
        if (StringsKt.equals(user == null ? null : user.role, "staff_admin", true)) {
            User user2 = this.activity.getViewModel().user;
            UserProfileResponse userProfile;
            UserProfileResponseAuthorities userProfileResponseAuthorities;
            List<Integer> jobsAuthorities;
            // Job authority here means the jobsAuthorities list contains the value 1; a null
            // anywhere along the chain counts as no authority.
            if (user2 != null && (userProfile = user2.userProfile) != null
                    && (userProfileResponseAuthorities = userProfile.authorities) != null
                    && (jobsAuthorities = userProfileResponseAuthorities.jobsAuthorities) != null
                    && jobsAuthorities.contains(1)) {
                hasJobAuthority = true;
            } else {
                hasJobAuthority = false;
            }
            if (hasJobAuthority) {
                // A null customer counts as active, so the button is shown.
                CustomerEntity customerEntity4 = customerWithProperties == null ? null : customerWithProperties.customerBean;
                if (customerEntity4 != null) {
                    // Only an inActive of exactly true hides the button; a null inActive shows it.
                    customerInactive = Intrinsics.areEqual(customerEntity4.inActive, true);
                } else {
                    customerInactive = false;
                }
                CustomerTransactionBinding customerTransactionBinding4 = this.activity.binding;
                if (customerInactive) {
                    if (customerTransactionBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Each branch returns so only one visibility call applies.
                    customerTransactionBinding4.addButton.hide();
                    return;
                } else if (customerTransactionBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    customerTransactionBinding4.addButton.show();
                    return;
                }
            }
            // Staff admins without job authority skip the active-customer check.
            CustomerTransactionBinding customerTransactionBinding5 = this.activity.binding;
            if (customerTransactionBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            customerTransactionBinding5.addButton.hide();
            return;
        }
        // Users who are not staff admins get the same rule as staff admins with job authority: the
        // button is hidden for an inactive customer and shown otherwise.
        CustomerEntity customerEntity5 = customerWithProperties == null ? null : customerWithProperties.customerBean;
        if (customerEntity5 != null) {
            isInactive = Intrinsics.areEqual(customerEntity5.inActive, true);
        } else {
            isInactive = false;
        }
        CustomerTransactionBinding customerTransactionBinding6 = this.activity.binding;
        if (isInactive) {
            if (customerTransactionBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            customerTransactionBinding6.addButton.hide();
            return;
        } else if (customerTransactionBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            customerTransactionBinding6.addButton.show();
            return;
        }
    }

    public CustomerTransactionObserver(CustomerTranctionActivity customerTranctionActivity) {
        this.activity = customerTranctionActivity;
    }
}
