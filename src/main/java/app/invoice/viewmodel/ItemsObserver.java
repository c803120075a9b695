package app.invoice.viewmodel;

import h.u.f0;

import java.util.List;

import p.y.c.j_2;

/**
 * Observer that mirrors each emitted item list into the view model's own list and republishes that
 * list.
 */
public final class ItemsObserver implements f0 {
    public final InvoiceListViewModel owner;

    public ItemsObserver(InvoiceListViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final void onChanged(Object items) {
        InvoiceListViewModel viewModel = this.owner;
        List<?> data = (List<?>) items;
        j_2.g(viewModel, "this$0");
        List<Object> cached = viewModel.invoices;
        // Clears and refills in place, so holders of the cached list see the new items; duplicates
        // are kept as emitted.
        cached.clear();
        cached.addAll(data);
        viewModel.getInvoicesLiveData().setValue(cached);
    }
}
