package app.staff.listeners;

import field.service.schedule.management.software.staff.ui.FieldStaffNoExpertiesActivity;

import app.staff.viewmodel.FieldStaffFilterViewModel;

import java.util.List;
import java.util.Objects;

import h.u.f0;
import p.y.c.j_2;

/**
 * Replaces the filter view model's branches with each emitted list.
 */
public final class BranchListObserver implements f0 {
    public final FieldStaffNoExpertiesActivity activity;

    public BranchListObserver(FieldStaffNoExpertiesActivity fieldStaffNoExpertiesActivity) {
        this.activity = fieldStaffNoExpertiesActivity;
    }

    @Override // h.u.f0
    public final void onChanged(Object obj) {
        FieldStaffNoExpertiesActivity fieldStaffNoExpertiesActivity = this.activity;
        List list = (List) obj;
        int i2 = FieldStaffNoExpertiesActivity.NO_FLAGS;
        j_2.g(fieldStaffNoExpertiesActivity, "this$0");
        FieldStaffFilterViewModel viewModel = fieldStaffNoExpertiesActivity.getViewModel();
        j_2.f(list, "it");
        // Both the view model and the list must be non-null; a null value throws before the
        // branches are cleared.
        Objects.requireNonNull(viewModel);
        j_2.g(list, "branchList");
        viewModel.branches.clear();
        viewModel.branches.addAll(list);
        // Preselect the first branch when none is chosen yet
        if (!viewModel.branches.isEmpty() && viewModel.getCurrentBranch().getValue() == null) {
            viewModel.getCurrentBranch().setValue(viewModel.branches.get(0));
        }
    }
}
