/*
 * Updates the job list fragment's category tabs when the observed unscheduled count changes. The
 * count, with null read as 0, is stored in the fragment's dateFilterSet. That stored value then
 * drives the binding's tab index, empty flag and loading flag.
 */
package app.job.callbacks;

import app.ui.binding.BaseCategoryBinding;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class UnscheduledCountObserver implements Observer {
    public final JobListFragment fragment;

    public UnscheduledCountObserver(JobListFragment jobListFragment) {
        this.fragment = jobListFragment;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        JobListFragment this$0 = this.fragment;
        Integer it = (Integer) obj;
        JobListFragment.Companion companion = JobListFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String logMessage = Intrinsics.stringPlus("unscheduled count called : ", it == null ? 0 : it.intValue());
        Intrinsics.checkNotNullParameter("ObserverTest", "tag");
        Intrinsics.checkNotNullParameter(logMessage, "string");
        this$0.dateFilterSet = it == null ? 0 : it.intValue();
        // A count of 0 forces the tab index back to 0.
        if (this$0.dateFilterSet == 0) {
            BaseCategoryBinding baseCategoryBinding = this$0.binding;
            if (baseCategoryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            baseCategoryBinding.setTabIndex(0);
        }
        BaseCategoryBinding baseCategoryBinding2 = this$0.binding;
        if (baseCategoryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Integer num = baseCategoryBinding2.mPosition;
        // The empty flag is true only when the binding's position is 1 and the count is 0; for
        // example, position 1 with a count of 3 gives false.
        boolean empty = (num == null || num.intValue() != 1 || this$0.dateFilterSet != 0) ? false : true;
        baseCategoryBinding2.setEmpty(empty);
        BaseCategoryBinding baseCategoryBinding3 = this$0.binding;
        if (baseCategoryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Integer num2 = baseCategoryBinding3.mPosition;
        // The loading flag is true only when the position is 0 and statusFilterSet is also 0; the
        // count has no effect on this flag.
        boolean notLoading = num2 == null || num2.intValue() != 0 || this$0.statusFilterSet != 0;
        baseCategoryBinding3.setLoading(!notLoading);
    }
}
