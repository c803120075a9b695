/*
 * Copies each emitted list into the owning view model's invoices list and republishes that same
 * list object through the view model's invoice LiveData.
 */
package app.invoice.viewmodel;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsObserver implements Observer {
    public final InvoiceListViewModel owner;

    public ItemsObserver(InvoiceListViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final void onChanged(Object items) {
        InvoiceListViewModel viewModel = this.owner;
        List<?> data = (List<?>) items;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        List cached = viewModel.invoices;
        // Clearing first replaces the previous contents rather than appending to them.
        cached.clear();
        cached.addAll(data);
        viewModel.getInvoicesLiveData().setValue(cached);
    }
}
