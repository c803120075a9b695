/*
 * When the terms box is checked, posts the current terms text as "service_terms" static content
 * using the stored auth token, and hands the response to TermsObserver tied to the activity's
 * lifecycle.
 */
package app.contract.ui;

import android.widget.CompoundButton;

import app.category.view.InvoiceFormViewModel;
import app.network.callback.ContentsRepository;

import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.contract.ui.ContractBillingActivity;

public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ContractBillingActivity activity;


    public TermsCheckedListener(ContractBillingActivity contractBillingActivity) {
        this.activity = contractBillingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ContractBillingActivity contractBillingActivity = this.activity;
        // Unchecking does nothing; each check starts a new request with its own observer.
        if (isChecked) {
            InvoiceFormViewModel viewModel = contractBillingActivity.getViewModel();
            ContentsRepository instance = MyBaseApp.getInstance().getContentsRepository();
            // A missing token is read as "", and a null result is also turned into "", so the
            // request always gets a non-null string.
            String storedToken = viewModel.getPreferences().getString("user_authentication_token", "");
            String authToken = storedToken == null ? "" : storedToken;
            // Terms text that has not been set is sent as "".
            String str = (String) viewModel.getTermsContent().getValue();
            // Observing with the activity as owner means the observer only gets results while the
            // activity is active and is removed when it is destroyed.
            instance.postStaticContent(authToken, "service_terms", str == null ? "" : str).observe(contractBillingActivity, new TermsObserver(contractBillingActivity));
        }
    }
}
