/*
 * Click handler that sends a click to ContractBillingActivity's back handling, as if the system
 * back key were pressed.
 */
package app.contract.ui;

import android.view.View;

import field.service.schedule.management.software.contract.ui.ContractBillingActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ContractBillingActivity activity;



    public BackClickListener(ContractBillingActivity contractBillingActivity) {
        super();
        this.activity = contractBillingActivity;
    }

    @Override
    public final void onClick(View view) {
        ContractBillingActivity contractBillingActivity = this.activity;
        // Whatever the activity does on back, such as finishing, happens here, so a toolbar arrow
        // and the back key act alike.
        contractBillingActivity.onBackPressed();
    }
}
