/*
 * Loads a newly emitted branch list into the fragment's view model and chooses its first selected
 * branch from the user's hasMoreBranches flag.
 */
package app.subservice.ui;

import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserListObserver implements Observer {
    public final SubServiceFragment fragment;

    public UserListObserver(SubServiceFragment subServiceFragment) {
        this.fragment = subServiceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        SubServiceFragment fragment = this.fragment;
        List list = (List) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The branches list is cleared and refilled in place; a null list would throw at addAll.
        fragment.getViewModel().branches.clear();
        fragment.getViewModel().branches.addAll(list);
        // extra null entry at the end of the list
        fragment.getViewModel().branches.add(null);
        User user = fragment.getViewModel().user;
        UserProfileResponse userProfileResponse = user == null ? null : user.profile;
        // Only an exact true clears the selection; a null user, a null profile or a null flag
        // falls through.
        if (Intrinsics.areEqual((Object) (userProfileResponse == null ? null : userProfileResponse.hasMoreBranches), (Object) true)) {
            fragment.getViewModel().getSelectedBranch().setValue(null);
        } else if (!fragment.getViewModel().branches.isEmpty()) {
            fragment.getViewModel().getSelectedBranch().setValue(fragment.getViewModel().branches.get(0));
        }
    }
}
