/*
 * Shows an error as a Snackbar on the contract billing screen when the observed value holds a
 * string resource id. It sets the view model's enabled LiveData to TRUE, resolves the id with
 * getString and shows the text over the root view of the activity's binding.
 */
package app.contract.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.contract.ui.EditContractBillingActivity;

import app.util2.AppUtils;

public final class ErrorMessageObserver implements Observer {

    public final EditContractBillingActivity activity;

    public ErrorMessageObserver(EditContractBillingActivity editContractBillingActivity) {
        this.activity = editContractBillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EditContractBillingActivity editContractBillingActivity = this.activity;
        Integer num = (Integer) obj;
        // A null value and -1 both mean no message and skip the block.
        if (num != null && num.intValue() != -1) {
            editContractBillingActivity.getEditContractBillingViewModel().getEnabledLiveData().setValue(Boolean.TRUE);
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = editContractBillingActivity.binding;
            View root = viewDataBinding.getRoot();
            // The Integer is used as a string resource id, so any value other than -1 must name an
            // existing resource, or getString throws Resources.NotFoundException.
            String string = editContractBillingActivity.getString(num.intValue());
            appUtils.showSnackbar(root, string);
        }
    }
}
