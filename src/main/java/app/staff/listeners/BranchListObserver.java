/*
 * Copies each observed branch list into the filter view model's branches list and, when the list
 * is not empty and no branch is selected yet, selects the first entry.
 */
package app.staff.listeners;

import field.service.schedule.management.software.staff.ui.FieldStaffNoExpertiesActivity;

import app.staff.viewmodel.FieldStaffFilterViewModel;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class BranchListObserver implements Observer {
    public final FieldStaffNoExpertiesActivity activity;

    public BranchListObserver(FieldStaffNoExpertiesActivity fieldStaffNoExpertiesActivity) {
        this.activity = fieldStaffNoExpertiesActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        FieldStaffNoExpertiesActivity fieldStaffNoExpertiesActivity = this.activity;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fieldStaffNoExpertiesActivity, "this$0");
        FieldStaffFilterViewModel viewModel = fieldStaffNoExpertiesActivity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(list, "branchList");
        // Clearing and then adding replaces the contents instead of appending, so repeated
        // emissions do not pile up duplicates, and the list object itself stays the same.
        viewModel.branches.clear();
        viewModel.branches.addAll(list);
        // Preselect the first branch when none is chosen yet
        if (!viewModel.branches.isEmpty() && viewModel.getBranchLiveData().getValue() == null) {
            // An existing selection is kept as it is, even when the new list no longer holds it.
            viewModel.getBranchLiveData().setValue(viewModel.branches.get(0));
        }
    }
}
