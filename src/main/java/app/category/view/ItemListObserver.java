/*
 * Keeps the invoice form's category list in step with an observed list. When no service has been
 * selected yet, it adds one service row.
 */
package app.category.view;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemListObserver implements Observer {
    public final InvoiceFormViewModel owner;

    public ItemListObserver(InvoiceFormViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object object) {
        InvoiceFormViewModel invoiceFormViewModelOwner = owner;
        List list = (List) object;
        Intrinsics.checkNotNullParameter(invoiceFormViewModelOwner, "this$0");
        // Clearing and refilling keeps the same collection object, so holders of allCategories see
        // the new items.
        invoiceFormViewModelOwner.allCategories.clear();
        invoiceFormViewModelOwner.allCategories.addAll(list);
        Collection collection = invoiceFormViewModelOwner.getSelectedServices();
        // Null and empty both trigger the row, so a new form always ends up with at least one
        // service row once categories arrive.
        if (collection == null || collection.isEmpty()) {
            invoiceFormViewModelOwner.addServiceRow();
        }
    }
}
