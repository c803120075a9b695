/*
 * Fills the empty-state subtitle of the assign-staff screen with a no-staff message each time the
 * observed string changes, using that string as the message's format argument; the activity's
 * binding must be set before the first value arrives.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.AssignStaffActivity;

import app.ui.binding.AssignStaffActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AssignStaffMessageObserver implements Observer {
    public final AssignStaffActivity activity;

    @Override
    public final void onChanged(Object obj) {
        AssignStaffActivity activity = this.activity;
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AssignStaffActivityBinding binding = activity.binding;
        // A null binding means the views were never bound; the Kotlin helper throws, so the
        // subtitle is not set and the trailing throw null only satisfies the compiler.
        if (binding != null) {
            binding.emptyBinding.subtitleText.setText(activity.getString(R.string.msg_no_staff_for_category, new Object[]{value}));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public AssignStaffMessageObserver(AssignStaffActivity assignStaffActivity) {
        this.activity = assignStaffActivity;
    }
}
