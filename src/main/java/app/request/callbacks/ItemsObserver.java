/*
 * Each observed list replaces the contents of the view model's branches list. If no branch is
 * selected yet, the first entry is then selected.
 */
package app.request.callbacks;

import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsObserver implements Observer {
    public final CreateRequestActivity activity;

    @Override
    public final void onChanged(Object T) {
        CreateRequestActivity this_observeState = this.activity;
        List it = (List) T;
        
        Intrinsics.checkNotNullParameter(this_observeState, "this$0");
        // Clearing before addAll keeps branches an exact copy of the latest emission instead of
        // piling up entries across updates.
        this_observeState.getViewModel().branches.clear();
        this_observeState.getViewModel().branches.addAll(it);
        // Preselect the first branch when none is chosen yet
        if (this_observeState.getViewModel().branches.size() > 0) {
            if (this_observeState.getViewModel().getBranch().getValue() == null) {
                this_observeState.getViewModel().getBranch().setValue(this_observeState.getViewModel().branches.get(0));
            }
        }
    }

    public ItemsObserver(CreateRequestActivity createRequestActivity) {
        this.activity = createRequestActivity;
    }
}
