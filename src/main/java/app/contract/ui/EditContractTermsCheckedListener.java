package app.contract.ui;

import android.widget.CompoundButton;

import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity;

import app.category.view.EditContractBillingViewModel;
import app.network.callback.ContentsRepository;

/**
 * When the terms box is checked, fetches the "service_terms" static content with the stored auth
 * token; unchecking does nothing.
 */
public final class EditContractTermsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final EditContractBillingActivity activity;

    public EditContractTermsCheckedListener(EditContractBillingActivity editContractBillingActivity) {
        this.activity = editContractBillingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditContractBillingActivity editContractBillingActivity = this.activity;
        if (isChecked) {
            EditContractBillingViewModel editContractBillingViewModel = editContractBillingActivity.getEditContractBillingViewModel();
            ContentsRepository contentsRepository = MyBaseApp.getInstance().getContentsRepository();
            String token = editContractBillingViewModel.getPreferences().getString("user_authentication_token", "");
            // A missing token or discount value is sent as an empty string rather than null.
            String authToken = token == null ? "" : token;
            String value = (String) editContractBillingViewModel.getDiscountLiveData().getValue();
            // The request is observed with the activity as lifecycle owner, so the result only
            // arrives while the activity is active.
            contentsRepository.postStaticContent(authToken, "service_terms", value != null ? value : "").observe(editContractBillingActivity, new TermsContentObserver(editContractBillingActivity));
        }
    }
}
