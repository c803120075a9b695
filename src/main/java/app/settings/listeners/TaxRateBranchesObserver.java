package app.settings.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the loaded branches into the tax form's view model and picks a default branch.
 */
public final class TaxRateBranchesObserver implements Observer {
    public final AddTaxRatesActivity activity;

    @Override
    public final void onChanged(Object obj) {
        AddTaxRatesActivity addTaxRatesActivity = this.activity;
        List list = (List) obj;

        // The list is cleared and refilled, so it mirrors the latest emission exactly.
        addTaxRatesActivity.getViewModel().getBranches().clear();
        addTaxRatesActivity.getViewModel().getBranches().addAll(list);

        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The first branch is selected only when nothing is selected yet. An existing choice is
        // never overwritten, and an empty list selects nothing.
        if ((!list.isEmpty()) && addTaxRatesActivity.getViewModel().getBranchLiveData().getValue() == null) {
            ((MutableLiveData) addTaxRatesActivity.getViewModel().getBranchLiveData()).setValue(list.get(0));
        }
    }

    public TaxRateBranchesObserver(AddTaxRatesActivity addTaxRatesActivity) {
        this.activity = addTaxRatesActivity;
    }
}
