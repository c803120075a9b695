/*
 * Keeps the Create Job screen's branch list in step with the observed list and picks a default
 * branch. The view model's list is cleared and refilled in place. Then, if the list is non-empty
 * and no branch is selected yet, the first entry becomes the selection.
 */
package app.job.callbacks;

import field.service.schedule.management.software.job.ui.CreateJobActivity;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/*
 Callback for the list items of Create Job screen
 */
public final class CreateJobListObserver implements Observer {
    public final CreateJobActivity activity;

    public CreateJobListObserver(CreateJobActivity createJobActivity) {
        this.activity = createJobActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CreateJobActivity createJobActivity = this.activity;
        List list = (List) obj;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(createJobActivity, "this$0");
        // Cleared before refilling so entries from an earlier emission never remain; an existing
        // selection is kept even if it is absent from the new list.
        createJobActivity.getViewModel().getCompanyBranches().clear();
        createJobActivity.getViewModel().getCompanyBranches().addAll(list);
        if (createJobActivity.getViewModel().getCompanyBranches().size() > 0 && createJobActivity.getViewModel().getBranchLive().getValue() == null) {
            createJobActivity.getViewModel().getBranchLive().setValue(createJobActivity.getViewModel().getCompanyBranches().get(0));
        }
    }
}
