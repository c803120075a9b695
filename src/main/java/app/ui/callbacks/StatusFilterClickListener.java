/*
 * Toggles the select-all box of the job status filter sheet and makes the view model's status
 * filter match it. Unchecked empties the filter, while checked refills it through
 * CommonUtils.addRangeToList with bounds 1 and 5. The sheet is then rebound to the updated list.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.CheckBox;

import app.ui.binding.FilterOptionsBinding;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StatusFilterClickListener implements View.OnClickListener {
    public final FilterOptionsBinding binding;
    public final JobListFragment fragment;

    public StatusFilterClickListener(FilterOptionsBinding binding, JobListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FilterOptionsBinding binding = this.binding;
        JobListFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        CheckBox selectAllBox = binding.selectAllBox;
        // The box state is flipped here and then read back, so the branch below acts on the new
        // state.
        selectAllBox.setChecked(!selectAllBox.isChecked());
        if (!binding.selectAllBox.isChecked()) {
            fragment.getViewModel().getStatusFilter().clear();
        } else {
            // Clearing first stops statuses from being added twice when some were already
            // selected.
            fragment.getViewModel().getStatusFilter().clear();
            CommonUtils.addRangeToList(1, 5, fragment.getViewModel().getStatusFilter());
        }

        // Rebinding with the same list makes the individual checkboxes follow the new selection.
        binding.setSelectedItems(fragment.getViewModel().getStatusFilter());
    }
}
