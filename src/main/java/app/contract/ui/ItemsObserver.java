/*
 * Copies each new line-item list into the view model's lineItems and refreshes the activity's
 * items list so it shows the new contents.
 */
package app.contract.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.contract.ui.ContractBillingActivity;

import app.ui.binding.ActivityContractBillingBinding;

import java.util.List;

public final class ItemsObserver implements Observer {
    public final ContractBillingActivity activity;


    public ItemsObserver(ContractBillingActivity contractBillingActivity) {
        this.activity = contractBillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ContractBillingActivity contractBillingActivity = this.activity;
        List items = (List) obj;
        // Clearing first makes this a replacement; without it, each update would append the same
        // items again.
        contractBillingActivity.getViewModel().lineItems.clear();
        contractBillingActivity.getViewModel().lineItems.addAll(items);
        ActivityContractBillingBinding contractBillingBinding = contractBillingActivity.binding;
        // The adapter can be absent before the list is set up; the view model list is still
        // updated then, and a later adapter will read it.
        RecyclerView.Adapter adapter = contractBillingBinding.itemsList.getAdapter();
        if (adapter != null) {
            // A full refresh matches a full replacement, since no finer change is tracked here.
            adapter.notifyDataSetChanged();
        }
    }
}
