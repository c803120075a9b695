/*
 * Handles three customer popup menu actions: delete, edit and toggling the active state. Each
 * matched action first dismisses the menu. Delete and the active toggle ask for confirmation
 * through a yes/no dialog whose answer goes to a separate callback object, while edit opens the
 * customer form for the customer selected in the view model.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final PopupMenu menu;
    public final CustomerTranctionActivity activity;

    public CustomerMenuItemListener(PopupMenu menu, CustomerTranctionActivity activity) {
        this.menu = menu;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PopupMenu menu = this.menu;
        CustomerTranctionActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(menu, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");

        switch (item.getItemId()) {
            case R.id.itemDelete:
                menu.dismiss();

                // The prompt uses the app name as its title, and what happens on the delete button
                // is left to ShowCustomerDataFunction.
                AppUtils.INSTANCE.showYesNoDialog(activity, activity.getString(R.string.app_name),
                        activity.getString(R.string.title_delete_customer),
                        activity.getString(R.string.btn_delete), activity.getString(R.string.btn_cancel),
                        new ShowCustomerDataFunction(activity));

                break;
            case R.id.itemEdit: {
                menu.dismiss();

                Intent intent = new Intent(activity, CreateOrEditCustomerActivity.class);
                CustomerEntity customer = (CustomerEntity) activity.getViewModel().getSelectedCustomerLiveData().getValue();
                // The id comes from the selected customer, and with no customer selected a null
                // extra is put under customer_id.
                intent.putExtra("customer_id", customer == null ? null : customer.id);
                activity.startActivity(intent);
                break;
            }
            case R.id.itemMarkInactive: {
                menu.dismiss();
                AppUtils appUtils = AppUtils.INSTANCE;
                CustomerEntity customer = (CustomerEntity) activity.getViewModel().getSelectedCustomerLiveData().getValue();
                // A customer whose inActive is TRUE is offered activation. A false or null
                // inActive, or no selected customer, gets the inactive wording.
                String title = activity.getString((customer == null ? false : Intrinsics.areEqual(customer.inActive, Boolean.TRUE))
                        ? R.string.title_active_customer : R.string.title_inactive_customer);
                Intrinsics.checkNotNullExpressionValue(title, "getString(\n             \u2026                        )");
                // The selection is read again for the message with the same TRUE test, so title
                // and message agree as long as the selection does not change between reads.
                CustomerEntity current = (CustomerEntity) activity.getViewModel().getSelectedCustomerLiveData().getValue();
                appUtils.showYesNoDialog(activity, title,
                        activity.getString((current != null ? Intrinsics.areEqual(current.inActive, Boolean.TRUE) : false)
                                ? R.string.msg_active_customer : R.string.msg_inactive_customer),
                        activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no),
                        new CustomerTransactionInvoker(activity));
                break;
            }
            default:
                break;
        }

        // Returning true for every id, including unmatched ones, marks the click as consumed.
        return true;
    }
}
