/*
 * Reacts to the discount text in ContractBillingActivity: any non-empty value hides the discount
 * sheet's labelText and sets its count to -1.
 */
package app.contract.ui;

import android.view.View;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.contract.ui.ContractBillingActivity;

import app.ui.binding.SettingsFormBinding;

public final class DiscountObserver implements Observer {
    public final ContractBillingActivity activity;

    public DiscountObserver(ContractBillingActivity contractBillingActivity) {
        this.activity = contractBillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ContractBillingActivity contractBillingActivity = this.activity;
        String str = (String) obj;
        boolean z = true;
        // z is true for null or a zero-length string; "10" gives false and hides the label, while
        // "" changes nothing.
        if (!(str == null || str.length() == 0)) {
            z = false;
        }
        if (!z) {
            SettingsFormBinding discountBinding = contractBillingActivity.bottomSheetDiscountBinding;
            discountBinding.labelText.setVisibility(View.GONE);
            SettingsFormBinding discountBinding2 = contractBillingActivity.bottomSheetDiscountBinding;
            // Null or empty values never reach this line, so the label is not shown again and the
            // count is not reset when the text is cleared.
            discountBinding2.setCount(-1);
        }
    }
}
