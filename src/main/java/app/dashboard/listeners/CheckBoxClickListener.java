/*
 * Toggles the select-all box of the status filter panel and rewrites the view model's status
 * filter to match. The filter is emptied when the box is unchecked, or set to the status values
 * from 1 to 5 when checked. The list is then handed back to the binding.
 */
package app.dashboard.listeners;

import android.view.View;
import android.widget.CheckBox;

import app.util.CommonUtils;
import app.ui.binding.FilterOptionsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final FilterOptionsBinding binding;
    public final DashboardFragment fragment;

    public CheckBoxClickListener(FilterOptionsBinding filterOptionsBinding, DashboardFragment dashboardFragment) {
        this.binding = filterOptionsBinding;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterOptionsBinding filterOptionsBinding = this.binding;
        DashboardFragment dashboardFragment = this.fragment;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        CheckBox selectAllBox = filterOptionsBinding.selectAllBox;
        // The state is flipped in code, so each click inverts it once; the branch below reads the
        // new state.
        selectAllBox.setChecked(!selectAllBox.isChecked());
        if (!filterOptionsBinding.selectAllBox.isChecked()) {
            dashboardFragment.getViewModel().getStatusFilter().clear();
        } else {
            // Clearing first stops repeated selects from adding the same statuses twice.
            dashboardFragment.getViewModel().getStatusFilter().clear();
            CommonUtils.addRangeToList(1, 5, dashboardFragment.getViewModel().getStatusFilter());
        }
        // Runs on both branches, so the checkboxes shown follow the filter list after every click.
        filterOptionsBinding.setSelectedItems(dashboardFragment.getViewModel().getStatusFilter());
    }
}
