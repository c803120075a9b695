/*
 * Dispatches taps on a customer details popup menu. Edit opens the customer editor with the
 * customer id. Call and email use the stored phone number or email address; when that value is
 * blank, they ask the screen's checkAndShowAddCustomerSheet for the contact details instead.
 * Delete and mark inactive open yes/no dialogs whose callbacks receive the screen. Every handled
 * item dismisses the popup first and reads the customer again from the view model's LiveData, so a
 * customer that has not loaded yet gives null values instead of an error.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.data.customer.result.CustomerWithProperties;
import app.util2.AppUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final PopupMenu menu;
    public final CustomerDetailsActivity activity;

    public CustomerMenuItemClickListener(PopupMenu popupMenu, CustomerDetailsActivity customerDetailsActivity) {
        this.menu = popupMenu;
        this.activity = customerDetailsActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PopupMenu popupMenu = this.menu;
        CustomerDetailsActivity customerDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(popupMenu, "$this_apply");
        Intrinsics.checkNotNullParameter(customerDetailsActivity, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.itemEdit) {
            popupMenu.dismiss();
            Intent intent = new Intent(customerDetailsActivity, CreateOrEditCustomerActivity.class);
            // With no customer loaded, the id stays null and the extra is stored as a null value.
            CustomerWithProperties value = customerDetailsActivity.getViewModel().getCustomerLiveData().getValue();
            Integer num = null;
            CustomerEntity customerEntity = value == null ? null : value.customerBean;
            if (customerEntity != null) {
                num = customerEntity.id;
            }
            intent.putExtra("customer_id", num);
            customerDetailsActivity.startActivity(intent);
        } else if (itemId != R.id.itemMarkInactive) {
            switch (itemId) {
                case R.id.itemCall: {
                    popupMenu.dismiss();
                    CustomerWithProperties value2 = customerDetailsActivity.getViewModel().getCustomerLiveData().getValue();
                    CustomerEntity customerEntity2 = value2 == null ? null : value2.customerBean;
                    String phonenumber = customerEntity2 == null ? null : customerEntity2.phoneNumber;
                    // A null or whitespace-only number counts as missing.
                    if (phonenumber == null || StringsKt.isBlank(phonenumber)) {
                        // No number known yet: request the customer's contact details first
                        String string = customerDetailsActivity.getViewModel().getPreferences().getString("user_authentication_token", "");
                        // A null token from preferences is replaced by an empty string, so the
                        // sheet always gets a non-null token.
                        if (string == null) {
                            string = "";
                        }
                        CustomerWithProperties value4 = customerDetailsActivity.getViewModel().getCustomerLiveData().getValue();
                        CustomerEntity customerEntity4 = value4 == null ? null : value4.customerBean;
                        Integer customerId = customerEntity4 == null ? null : customerEntity4.id;
                        // Mode 1 is passed on the phone path and 0 on the email path; a missing
                        // customer id is sent as 0.
                        customerDetailsActivity.checkAndShowAddCustomerSheet(string, 1, customerId == null ? 0 : customerId.intValue());
                    } else {
                        AppUtils appUtils = AppUtils.INSTANCE;
                        CustomerWithProperties value3 = customerDetailsActivity.getViewModel().getCustomerLiveData().getValue();
                        CustomerEntity customerEntity3 = value3 == null ? null : value3.customerBean;
                        appUtils.dialPhone(customerDetailsActivity, customerEntity3 == null ? null : customerEntity3.phoneNumber);
                    }
                    break;
                }
                case R.id.itemDelete: {
                    popupMenu.dismiss();
                    AppUtils appUtils2 = AppUtils.INSTANCE;
                    String string2 = customerDetailsActivity.getString(R.string.title_delete_customer);
                    String string3 = customerDetailsActivity.getString(R.string.btn_delete);
                    String string4 = customerDetailsActivity.getString(R.string.btn_cancel);
                    // The dialog gets the app name as title, the delete prompt as message, and the
                    // delete and cancel labels as buttons. A new CustomerDetailsLoader built with
                    // the screen is passed as its callback.
                    appUtils2.showYesNoDialog(customerDetailsActivity, customerDetailsActivity.getString(R.string.app_name), string2, string3, string4, new CustomerDetailsLoader(customerDetailsActivity));
                    break;
                }
                case R.id.itemEmail: {
                    popupMenu.dismiss();
                    CustomerWithProperties value5 = customerDetailsActivity.getViewModel().getCustomerLiveData().getValue();
                    CustomerEntity customerEntity5 = value5 == null ? null : value5.customerBean;
                    String email = customerEntity5 != null ? customerEntity5.email : null;
                    // A null or whitespace-only address counts as missing, as with the phone
                    // number.
                    if (email == null || StringsKt.isBlank(email)) {
                        // No address known yet: request the customer's contact details first
                        String string5 = customerDetailsActivity.getViewModel().getPreferences().getString("user_authentication_token", "");
                        if (string5 == null) {
                            string5 = "";
                        }
                        CustomerWithProperties value7 = customerDetailsActivity.getViewModel().getCustomerLiveData().getValue();
                        CustomerEntity customerEntity6 = value7 == null ? null : value7.customerBean;
                        Integer customerId = customerEntity6 == null ? null : customerEntity6.id;
                        // Mode 0 selects the email case, paired with 1 for the phone case; a
                        // missing id again becomes 0.
                        customerDetailsActivity.checkAndShowAddCustomerSheet(string5, 0, customerId == null ? 0 : customerId.intValue());
                    } else {
                        AppUtils appUtils3 = AppUtils.INSTANCE;
                        CustomerWithProperties value6 = customerDetailsActivity.getViewModel().getCustomerLiveData().getValue();
                        CustomerEntity customerEntity7 = value6 == null ? null : value6.customerBean;
                        appUtils3.sendEmail(customerDetailsActivity, customerEntity7 == null ? null : customerEntity7.email, null, "");
                    }
                    break;
                }
                default:
                    break;
            }
        } else {
            popupMenu.dismiss();
            AppUtils appUtils4 = AppUtils.INSTANCE;
            CustomerWithProperties value8 = customerDetailsActivity.getViewModel().getCustomerLiveData().getValue();
            CustomerEntity customerEntity7 = value8 == null ? null : value8.customerBean;
            // Title and message are chosen from the inActive flag. Only Boolean.TRUE selects the
            // active-customer texts, so a null flag is treated like false and offers the
            // inactive-customer texts.
            String string6 = customerDetailsActivity.getString(Intrinsics.areEqual(customerEntity7 == null ? null : customerEntity7.inActive, Boolean.TRUE) ? R.string.title_active_customer : R.string.title_inactive_customer);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(\n             …                        )");
            CustomerWithProperties value9 = customerDetailsActivity.getViewModel().getCustomerLiveData().getValue();
            CustomerEntity customerEntity8 = value9 == null ? null : value9.customerBean;
            String message = customerDetailsActivity.getString(Intrinsics.areEqual(customerEntity8 == null ? null : customerEntity8.inActive, Boolean.TRUE) ? R.string.msg_active_customer : R.string.msg_inactive_customer);
            String string7 = customerDetailsActivity.getString(R.string.btn_yes);
            String string8 = customerDetailsActivity.getString(R.string.btn_no);
            // The button labels are yes and no. A new CustomerLoadingDialogCallback built with the
            // screen receives the choice.
            appUtils4.showYesNoDialogWithCallback(customerDetailsActivity, string6, message, string7, string8, false, new CustomerLoadingDialogCallback(customerDetailsActivity));
        }
        // Returning true marks the click as consumed for every item, including ids this listener
        // ignores.
        return true;
    }
}
