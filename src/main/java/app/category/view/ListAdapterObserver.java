/*
 * Mirrors an observed list into the billing view model's selectedCategories. Each emission
 * replaces the previous contents completely rather than merging with them.
 */
package app.category.view;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListAdapterObserver implements Observer {
    public final EditContractBillingViewModel owner;

    public ListAdapterObserver(EditContractBillingViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object object) {
        EditContractBillingViewModel editContractBillingViewModelOwner = owner;
        List list = (List) object;
        Intrinsics.checkNotNullParameter(editContractBillingViewModelOwner, "this$0");
        // Clearing first means categories missing from the new list are dropped. Refilling in
        // place keeps the same collection object for anything already holding it.
        editContractBillingViewModelOwner.selectedCategories.clear();
        editContractBillingViewModelOwner.selectedCategories.addAll(list);
    }
}
