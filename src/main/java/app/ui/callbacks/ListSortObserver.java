/*
 * Observes an Integer value on JobListFragment. It checks that the value is not null and unboxes
 * it, then requires the fragment's CustomerDetailsViewModel to be non-null. It stores nothing and
 * changes no state, so its only effect is to throw when the value or the view model is null.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.customer.viewmodel.CustomerDetailsViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ListSortObserver implements Observer {
    public final JobListFragment owner;

    @Override
    public final void onChanged(Object obj) {
        JobListFragment jobListFragment = this.owner;
        Integer value = (Integer) obj;
        int initialIndex = JobListFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(jobListFragment, "this$0");
        CustomerDetailsViewModel viewModel = jobListFragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(value, "it");
        value.intValue();
        Objects.requireNonNull(viewModel);
    }

    public ListSortObserver(JobListFragment jobListFragment) {
        this.owner = jobListFragment;
    }
}
