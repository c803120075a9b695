/*
 * Keeps the sub-service screen's branch list in step with the list emitted by LiveData. Each
 * emission replaces the view model's branches. If no branch has been chosen yet
 * (selectedCategoryId is -1), the first branch is published and its id becomes the selection.
 */
package app.subservice.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity;

import app.subservice.viewmodel.CreateSubServiceViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BranchListObserver implements Observer {
    public final CreateSubServiceActivity activity;

    public BranchListObserver(CreateSubServiceActivity createSubServiceActivity) {
        this.activity = createSubServiceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CreateSubServiceActivity createSubServiceActivity = this.activity;
        List list = (List) obj;
        CreateSubServiceActivity.Companion companion = CreateSubServiceActivity.Companion;
        Intrinsics.checkNotNullParameter(createSubServiceActivity, "this$0");
        // Cleared and refilled rather than reassigned, so anything holding this same list object
        // sees the new contents.
        createSubServiceActivity.getViewModel().branches.clear();
        createSubServiceActivity.getViewModel().branches.addAll(list);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The first branch becomes the default only while the id is still -1, so a selection the
        // user already made survives later emissions. An empty list selects nothing.
        if (!list.isEmpty() && createSubServiceActivity.getViewModel().selectedCategoryId == -1) {
            ((MutableLiveData) createSubServiceActivity.getViewModel().getBranchLiveData()).setValue(list.get(0));
            CreateSubServiceViewModel viewModel = createSubServiceActivity.getViewModel();
            Integer num = ((CompanyBranchesBean) list.get(0)).id;
            // A branch with a null id stores -1, which leaves the screen unselected, so the next
            // emission picks the first branch again.
            viewModel.selectedCategoryId = num == null ? -1 : num.intValue();
        }
    }
}
