/*
 * Rebuilds the view model's branch list from each loaded list, adds a trailing null entry, and
 * selects the first item.
 */
package app.settings.listeners;

import field.service.schedule.management.software.settings.ui.TaxRatesActivity;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TaxRatesListObserver implements Observer {
    public final TaxRatesActivity activity;

    public TaxRatesListObserver(TaxRatesActivity taxRatesActivity) {
        this.activity = taxRatesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        TaxRatesActivity taxRatesActivity = this.activity;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(taxRatesActivity, "this$0");
        taxRatesActivity.getViewModel().getBranches().clear();
        taxRatesActivity.getViewModel().getBranches().addAll(list);
        // The null entry after the loaded branches is a selectable item, and
        // TaxRatesBranchObserver turns it into an empty branch code.
        taxRatesActivity.getViewModel().getBranches().add(null);
        // The null was just added, so the list is never empty here; item 0 is the first loaded
        // branch, or the null entry when the loaded list was empty.
        if (!taxRatesActivity.getViewModel().getBranches().isEmpty()) {
            taxRatesActivity.getViewModel().getSelectedBranchLiveData().setValue(taxRatesActivity.getViewModel().getBranches().get(0));
        }
    }
}
