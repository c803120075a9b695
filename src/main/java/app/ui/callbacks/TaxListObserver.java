/*
 * Attaches the customer screen's tax observer to the view model's tax list whenever the observed
 * company branch emits. The branch value itself is not read beyond its cast, so any emission,
 * including null, triggers the attachment.
 */
package app.ui.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.database.entities.TaxBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TaxListObserver implements Observer {
    public final CreateOrEditCustomerActivity activity;

    public TaxListObserver(CreateOrEditCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        CreateOrEditCustomerActivity createOrEditCustomerActivity = activity;
        // Casting to CompanyBranchesBean throws ClassCastException for any other type; null
        // passes.
        CompanyBranchesBean compBranch = (CompanyBranchesBean) object;
        
        Intrinsics.checkNotNullParameter(createOrEditCustomerActivity, "this$0");
        LiveData<List<TaxBean>> taxes = createOrEditCustomerActivity.getViewModel().getTaxes();
        // No observer is attached when getTaxes returns null.
        if (taxes != null) {
            // The activity is the lifecycle owner, so updates stop when it is destroyed. LiveData
            // ignores a repeat observe call with the same observer and owner, so repeated branch
            // emissions do not stack duplicates on the same tax live data.
            taxes.observe(createOrEditCustomerActivity, createOrEditCustomerActivity.taxObserver);
        }
    }
}
