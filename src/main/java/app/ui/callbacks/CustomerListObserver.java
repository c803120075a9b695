/*
 * Observes the list of branches and copies it into the view model's branches list, replacing
 * earlier entries. It preselects a branch only when a non-empty list arrives and nothing is
 * selected yet.
 */
package app.ui.callbacks;

import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerListObserver implements Observer {
    public final CreateOrEditCustomerActivity activity;

    public CustomerListObserver(CreateOrEditCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        CreateOrEditCustomerActivity activity = this.activity;
        List it = (List) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Clear then addAll keeps the same list object but replaces its contents, so repeated
        // emissions do not pile up.
        activity.getViewModel().branches.clear();
        activity.getViewModel().branches.addAll(it);
        // An existing selection is kept. For example, a list [A, B] with no selection selects A,
        // the same list with B already selected keeps B, and an empty list selects nothing.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Preselect the first branch when none is selected yet
        if (!it.isEmpty() && activity.getViewModel().getBranchLiveData().getValue() == null) {
            ((MutableLiveData) activity.getViewModel().getBranchLiveData()).setValue(it.get(0));
        }

    }
}
