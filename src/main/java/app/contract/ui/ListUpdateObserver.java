/*
 * Copies each new list of service items into the view model's addServiceItems list and tells the
 * adapter of the items RecyclerView to redraw, so the list on screen follows the view model.
 */
package app.contract.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.contract.ui.EditContractBillingActivity;

import app.ui.binding.EditContractBillingBinding;

import java.util.List;

public final class ListUpdateObserver implements Observer {

    public final EditContractBillingActivity activity;

    public ListUpdateObserver(EditContractBillingActivity editContractBillingActivity) {
        this.activity = editContractBillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EditContractBillingActivity editContractBillingActivity = this.activity;
        List list = (List) obj;
        // Clearing before addAll replaces the contents rather than appending, so repeated
        // emissions do not duplicate items; a null list would make addAll throw a
        // NullPointerException.
        editContractBillingActivity.getEditContractBillingViewModel().addServiceItems.clear();
        editContractBillingActivity.getEditContractBillingViewModel().addServiceItems.addAll(list);
        EditContractBillingBinding editContractBillingBinding = editContractBillingActivity.binding;
        RecyclerView.Adapter adapter = editContractBillingBinding.rvItems.getAdapter();
        if (adapter != null) {
            // The whole list was replaced, so every row is redrawn; without an attached adapter
            // the data still updates but nothing is redrawn.
            adapter.notifyDataSetChanged();
        }
    }
}
