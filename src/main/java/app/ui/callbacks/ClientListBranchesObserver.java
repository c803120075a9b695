/*
 * Rebuilds a list fragment's branch choices each time a new branch list arrives. The view model's
 * branches list is emptied, refilled with the loaded branches plus a trailing null entry, and its
 * first entry is published as the current branch.
 */
package app.ui.callbacks;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ClientListBranchesObserver implements Observer {

    public final ClientListFragment fragment;

    public ClientListBranchesObserver(ClientListFragment changePasswordDismissListener) {
        this.fragment = changePasswordDismissListener;
    }

    @Override
    public final void onChanged(Object obj) {
        ClientListFragment changePasswordDismissListener = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(changePasswordDismissListener, "this$0");
        changePasswordDismissListener.getViewModel().branches.clear();
        changePasswordDismissListener.getViewModel().branches.addAll(list);
        // The appended null becomes the last entry; with three loaded branches the list holds four
        // items, the fourth one null.
        changePasswordDismissListener.getViewModel().branches.add(null);
        // A null was just appended, so the list has at least one item here and the first entry is
        // published: the first loaded branch, or null when the loaded list was empty.
        if (!changePasswordDismissListener.getViewModel().branches.isEmpty()) {
            changePasswordDismissListener.getViewModel().getBranchLiveData().setValue(changePasswordDismissListener.getViewModel().branches.get(0));
        }
    }
}
