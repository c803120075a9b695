/*
 * Copies a newly observed branch list into the view model's branches list and, when it is not
 * empty, makes its first entry the selected branch.
 */
package app.earning.graphs;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PagerListObserver implements Observer {
    public final EarningsSearchFragment owner;
    public PagerListObserver(EarningsSearchFragment owner) {
        this.owner=owner;
    }

    @Override
    public final void onChanged(Object realType) {
        List list = (List) realType;
        // Cleared first so that repeated emissions do not pile up duplicate branches.
        owner.getViewModel().branches.clear();
        owner.getViewModel().branches.addAll(list);
        // preselect the first branch
        if (!owner.getViewModel().branches.isEmpty()) {
            owner.getViewModel().getSelectedBranch().setValue(owner.getViewModel().branches.get(0));
        }
    }
}
