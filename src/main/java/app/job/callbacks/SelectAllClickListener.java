/*
 * Toggles the job list's select-all status filter. Flipping the checkbox either empties the view
 * model's status filter list or refills it with every status number from 1 to the view model's
 * status limit. The list is then handed back to the filter binding.
 */
package app.job.callbacks;

import android.view.View;

import app.ui.binding.FilterOptionsBinding;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class SelectAllClickListener implements View.OnClickListener {

    public final FilterOptionsBinding binding;

    public final JobListFragment fragment;

    public SelectAllClickListener(FilterOptionsBinding binding, JobListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        JobListFragment.Companion companion = JobListFragment.Companion;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The box state is flipped here in code, so the branch below reads the new state.
        binding.selectAllBox.setChecked(!binding.selectAllBox.isChecked());
        if (!binding.selectAllBox.isChecked()) {
            ArrayList<Integer> selItems = (ArrayList<Integer>) this.fragment.getViewModel().getStatusFilterLiveData().getValue();
            if (selItems != null) {
                selItems.clear();
            }
        } else {
            // Clearing before adding keeps the list free of duplicates; for example, a limit of 5
            // leaves exactly 1, 2, 3, 4, 5, since IntRange includes both ends.
            ArrayList<Integer> selItems = (ArrayList<Integer>) this.fragment.getViewModel().getStatusFilterLiveData().getValue();
            if (selItems != null) {
                selItems.clear();
            }
            ArrayList<Integer> selItems2 = (ArrayList<Integer>) this.fragment.getViewModel().getStatusFilterLiveData().getValue();
            if (selItems2 != null) {
                CollectionsKt.addAll(selItems2, new IntRange(1, this.fragment.getViewModel().getStatusLimit()));
            }
        }
        // The binding gets the live data's current list, which can be null if none was set.
        this.binding.setSelectedItems((ArrayList<Integer>) this.fragment.getViewModel().getStatusFilterLiveData().getValue());
    }
}
