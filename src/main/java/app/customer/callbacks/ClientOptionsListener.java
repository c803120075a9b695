/*
 * Reacts to the client details options sheet through DialogListener. Every choice closes the sheet
 * first, then reads the customer from the view model's customer LiveData. When no customer is
 * loaded, the id extras are null and the screen still opens. Positions other than 0 to 3 only
 * close the sheet. The status change runs inside the yes callback, which checks the app-wide
 * connection state before sending the update.
 */
package app.customer.callbacks;

import android.content.Intent;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.data.customer.result.CustomerWithProperties;
import app.listener.DialogListener;
import app.network.connectivity.ConnectionModel;
import app.ui.callbacks.CustomerResponseObserver;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity;
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity;
import field.service.schedule.management.software.contract.ui.ContractBillingActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import kotlin.Unit;

/**
 * Options sheet of the client details screen (bottomsheet_client_options): the close icon dismisses
 * the sheet, option 0 opens the customer for editing, option 1 marks the customer active or
 * inactive after a yes/no question, option 2 opens the customer's transactions and option 3 a new
 * contract for the customer.
 */
public final class ClientOptionsListener implements DialogListener {

    /**
     * The sheet that the close icon and every option dismiss.
     */
    public final BottomSheetDialog dialog;
    public final ClientDetailsActivity activity;

    public ClientOptionsListener(BottomSheetDialog dialog, ClientDetailsActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
    }

    @Override
    public void onItemSelected(int position) {
        dialog.dismiss();
        CustomerWithProperties value = activity.getViewModel().getCustomerLiveData().getValue();
        // A null LiveData value and a wrapper without a customerBean both leave customer null.
        CustomerEntity customer = value == null ? null : value.customerBean;
        if (position == 0) {
            Intent intent = new Intent(activity, CreateOrEditCustomerActivity.class);
            intent.putExtra("customer_id", customer == null ? null : customer.id);
            activity.startActivity(intent);
        } else if (position == 1) {
            // A null inActive flag counts as active, so the sheet offers to make the customer
            // inactive; true swaps both the title and the message to the reactivation strings.
            boolean inactive = customer != null && Boolean.TRUE.equals(customer.inActive);
            AppUtils.INSTANCE.showYesNoDialog(activity,
                    activity.getString(inactive ? R.string.title_active_customer : R.string.title_inactive_customer),
                    activity.getString(inactive ? R.string.msg_active_customer : R.string.msg_inactive_customer),
                    activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), () -> {
                        // When no connection value has been posted yet, the app is treated as
                        // offline.
                        ConnectionModel network = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                        if (network != null && network.isConnected()) {
                            LoadingDialogManager.INSTANCE.showProgress(activity);
                            // A progress dialog is shown before the request, and
                            // CustomerResponseObserver gets the result only while the screen is
                            // active.
                            activity.getViewModel().updateCustomer().observe(activity, new CustomerResponseObserver(activity));
                        } else {
                            AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name),
                                    activity.getString(R.string.default_internet_message), false);
                        }
                        // The dialog takes a Kotlin function, so the Java lambda has to return
                        // Unit.
                        return Unit.INSTANCE;
                    });
        } else if (position == 2 || position == 3) {
            // The customer's transactions, or a new contract for the customer, with the details' branch.
            Intent intent = new Intent(activity, position == 2 ? CustomerTranctionActivity.class : ContractBillingActivity.class);
            intent.putExtra("customer_id", customer == null ? null : customer.id);
            // The branch_id extra carries the view model's getPendingCount() value.
            intent.putExtra("branch_id", activity.getViewModel().getPendingCount());
            activity.startActivity(intent);
        }
    }
}
