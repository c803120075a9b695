/*
 * Filters the tax list by the branch code of each newly selected branch. A null selection filters
 * by the empty string, which is what the trailing null entry added by TaxRatesListObserver
 * produces when it is selected.
 */
package app.settings.listeners;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.settings.ui.TaxRatesActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TaxRatesBranchObserver implements Observer {
    public final TaxRatesActivity activity;

    public TaxRatesBranchObserver(TaxRatesActivity taxRatesActivity) {
        this.activity = taxRatesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        TaxRatesActivity taxRatesActivity = this.activity;
        CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) obj;
        Intrinsics.checkNotNullParameter(taxRatesActivity, "this$0");
        taxRatesActivity.getViewModel().filterTaxes(companyBranchesBean != null ? companyBranchesBean.branchCode : "");
    }
}
