/*
 * Shows error messages for ContractBillingActivity: each value that is not -1 is used as a string
 * resource id, sets loading to true and is shown in a snackbar on the root view.
 */
package app.contract.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.contract.ui.ContractBillingActivity;

import app.util2.AppUtils;

public final class ContractErrorObserver implements Observer {
    public final ContractBillingActivity activity;

    public ContractErrorObserver(ContractBillingActivity contractBillingActivity) {
        this.activity = contractBillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ContractBillingActivity contractBillingActivity = this.activity;
        Integer num = (Integer) obj;
        boolean z = true;
        // z is true only for exactly -1; that value is treated as meaning no message, so nothing
        // is shown.
        if (num == null || num.intValue() != -1) {
            z = false;
        }
        if (!z) {
            contractBillingActivity.getViewModel().getLoading().setValue(Boolean.TRUE);
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = contractBillingActivity.binding;
            View view = viewDataBinding.getRoot();
            // The integer itself is the resource id passed to getString, so observed values must
            // be string resource ids.
            String string = contractBillingActivity.getString(num.intValue());
            appUtils.showSnackbar(view, string);
        }
    }
}
