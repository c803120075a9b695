/*
 * Loads a newly emitted branch list into the activity's view model and picks the first selected
 * branch, using the user's hasMoreBranches flag.
 */
package app.subservice.ui;

import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import field.service.schedule.management.software.services.ui.SubServiceActivity;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubServiceUserObserver implements Observer {
    public final SubServiceActivity activity;

    public SubServiceUserObserver(SubServiceActivity subServiceActivity) {
        this.activity = subServiceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        SubServiceActivity activity = this.activity;
        List list = (List) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The view model's branches list is refilled in place; a null list would throw at addAll.
        activity.getViewModel().branches.clear();
        activity.getViewModel().branches.addAll(list);
        // extra null entry at the end of the list
        activity.getViewModel().branches.add(null);
        User user = activity.getViewModel().user;
        UserProfileResponse userProfileResponse = user == null ? null : user.profile;
        // Only an exact true counts; a null user, a null profile, a null flag or false all go to
        // the next branch.
        if (Intrinsics.areEqual((Object) (userProfileResponse == null ? null : userProfileResponse.hasMoreBranches), (Object) true)) {
            activity.getViewModel().getSelectedBranch().setValue(null);
        } else if (!activity.getViewModel().branches.isEmpty()) {
            activity.getViewModel().getSelectedBranch().setValue(activity.getViewModel().branches.get(0));
        }
    }
}
