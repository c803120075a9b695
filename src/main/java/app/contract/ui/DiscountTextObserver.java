/*
 * Watches the discount text for the bottom sheet on the contract billing screen. Once the text is
 * non-empty, it hides the sheet's label view and sets the binding's count to -1. Clearing the text
 * later does not restore the label.
 */
package app.contract.ui;

import android.view.View;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.contract.ui.EditContractBillingActivity;

import app.ui.binding.SettingsFormBinding;

public final class DiscountTextObserver implements Observer {

    public final EditContractBillingActivity activity;

    public DiscountTextObserver(EditContractBillingActivity editContractBillingActivity) {
        this.activity = editContractBillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EditContractBillingActivity editContractBillingActivity = this.activity;
        String str = (String) obj;
        // Null and empty strings both skip the update; for example, "5" hides the label, while ""
        // leaves it as it was.
        if (!(str == null || str.length() == 0)) {
            SettingsFormBinding bottomSheetDiscountBinding = editContractBillingActivity.bottomSheetDiscountBinding;
            bottomSheetDiscountBinding.labelText.setVisibility(View.GONE);
            SettingsFormBinding sameBinding = editContractBillingActivity.bottomSheetDiscountBinding;
            sameBinding.setCount(-1);
        }
    }
}
