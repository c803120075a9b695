/*
 * Mirrors an observed job list into the details view model's jobList and republishes it through
 * the placeholder live data.
 */
package app.customer.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListSyncObserver implements Observer {
    public final CustomerDetailsViewModel owner;

    @Override
    public final void onChanged(Object o) {
        CustomerDetailsViewModel customerDetailsViewModel = this.owner;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(customerDetailsViewModel, "this$0");
        customerDetailsViewModel.jobList.clear();
        // A null emission leaves jobList empty. Either way the same jobList instance, not a copy,
        // is what gets published.
        if (list != null) {
            customerDetailsViewModel.jobList.addAll(list);
        }
        ((MutableLiveData) customerDetailsViewModel.getPlaceholderLiveData().getValue()).setValue(customerDetailsViewModel.jobList);
    }

    public ListSyncObserver(CustomerDetailsViewModel customerDetailsViewModel) {
        this.owner = customerDetailsViewModel;
    }
}
