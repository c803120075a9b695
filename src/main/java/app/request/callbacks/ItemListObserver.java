/*
 * Rebuilds the view model's branch list from a freshly loaded list, adds a trailing null entry,
 * and picks a default selection when none exists yet.
 */
package app.request.callbacks;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ItemListObserver implements Observer {
    public final RequestListFragment fragment;

    public ItemListObserver(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RequestListFragment requestListFragment = this.fragment;
        List list = (List) obj;
        requestListFragment.getViewModel().branches.clear();
        requestListFragment.getViewModel().branches.addAll(list);
        // a trailing null entry stands for "no branch selected"
        requestListFragment.getViewModel().branches.add(null);
        // The appended null means the list is never empty at this point, so the first entry is
        // chosen whenever nothing is selected; with an empty input that first entry is the null
        // itself.
        if (!requestListFragment.getViewModel().branches.isEmpty() && requestListFragment.getViewModel().getSelectedBranchLiveData().getValue() == null) {
            requestListFragment.getViewModel().getSelectedBranchLiveData().setValue(requestListFragment.getViewModel().branches.get(0));
        }
    }
}
