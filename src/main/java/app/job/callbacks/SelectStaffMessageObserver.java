/*
 * Sets the title of the select-field-staff screen's selectable item to the no-staff-for-category
 * message, formatted with each emitted string; the activity's binding must be set before a value
 * arrives.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.SelectFieldStaffActivity;

import app.ui.binding.SelectFieldStaffBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SelectStaffMessageObserver implements Observer {
    public final SelectFieldStaffActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SelectFieldStaffActivity activity = this.activity;
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SelectFieldStaffBinding binding = activity.binding;
        // If the binding is null, the Kotlin helper throws an uninitialized-property exception, so
        // the title is never set and the throw null line only satisfies the compiler.
        if (binding != null) {
            binding.selectableItem.titleText.setText(activity.getString(R.string.msg_no_staff_for_category, new Object[]{value}));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public SelectStaffMessageObserver(SelectFieldStaffActivity selectFieldStaffActivity) {
        this.activity = selectFieldStaffActivity;
    }
}
