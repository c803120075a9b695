/*
 * Smoothly scrolls the items RecyclerView of the contract billing screen to a position fixed at
 * construction, packaged as a Runnable so the scroll runs whenever run is called.
 */
package app.contract.ui;

import field.service.schedule.management.software.contract.ui.EditContractBillingActivity;

import app.ui.binding.EditContractBillingBinding;

public final class ScrollToPositionRunnable implements Runnable {

    public final EditContractBillingActivity activity;

    public final int position;

    public ScrollToPositionRunnable(EditContractBillingActivity editContractBillingActivity, int position) {
        this.activity = editContractBillingActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        EditContractBillingActivity editContractBillingActivity = this.activity;
        int position = this.position;
        EditContractBillingBinding editContractBillingBinding = editContractBillingActivity.binding;
        // This uses the animated scroll rather than an immediate jump to the position.
        editContractBillingBinding.rvItems.smoothScrollToPosition(position);
    }
}
